/*
 * Base for loaders that get one kind of view data, either from a per-view-type cache or from the
 * server, and report it to an Android Handler as a message. loadData takes the in-flight flag and
 * checks the mode. In first-and-cache mode a cached value for the data key is delivered at once;
 * otherwise the subclass builds a request in onLoadData or onLoadDataMore and sends it through
 * sendServerRequest. The SDK callback routes the reply to the subclass's doLoadServerData hooks,
 * and only onLoadDataSuccess or onLoadDataFailed clear the flag. Until one of them runs, further
 * loadData calls are dropped. The lock guards the flag and the handler.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import android.os.Handler;
import android.os.Message;

import com.huawei.odin.plugable.content.ui.core.bean.data.BaseData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.DataCacheFactory;
import com.huawei.odin.plugable.content.ui.core.data.cache.DataCacheBase;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;

public abstract class BaseDataFetcher<D extends BaseData> {
    /**
     * The message values and the error codes share numbers but go in different fields: the first
     * pair in Message.what, the error codes in Message.arg1 of a failure message.
     */
    public static final int MESSAGE_LOAD_DATA_SUCCESS = 1001;

    public static final int MESSAGE_LOAD_DATA_FAILED = 1002;

    public static final int ERROR_CODE_INVALID_REQUEST = 1001;

    public static final int ERROR_CODE_HTTP_ERROR = 1002;

    public static final int ERROR_CODE_SERVER_ERROR = 1003;

    protected String categoryId;

    /**
     * A null mode counts as first-and-cache in the mode checks below.
     */
    private Constants.DataFetcherMode fetcherMode = Constants.DataFetcherMode.firstAndCache;

    private boolean isRequesting;

    private Object lock = new Object();

    private Handler handler;

    /**
     * Resolved on first use from getViewType and kept for this fetcher's life.
     */
    private DataCacheBase dataCache;

    private String dataKey;

    protected BaseDataFetcher() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * generateDataKey is called again only while it returns null. Once a key is set it is kept,
     * even if the category ID changes later.
     */
    public String getDataKey() {
        if (this.dataKey == null) {
            this.dataKey = generateDataKey();
        }
        return this.dataKey;
    }

    protected abstract String generateDataKey();

    public Constants.DataFetcherMode getFetcherMode() {
        return fetcherMode;
    }

    public void setFetcherMode(Constants.DataFetcherMode fetcherMode) {
        this.fetcherMode = fetcherMode;
    }

    public boolean hasMoreData() {
        return true;
    }

    protected boolean isFirstAndCache() {
        return fetcherMode == null || fetcherMode == Constants.DataFetcherMode.firstAndCache;
    }

    protected boolean isFirstNoCache() {
        return fetcherMode != null && fetcherMode == Constants.DataFetcherMode.firstNoCache;
    }

    protected boolean isMore() {
        return fetcherMode != null && fetcherMode == Constants.DataFetcherMode.more;
    }

    protected abstract Constants.ViewType getViewType();

    protected abstract String getLogTag();

    /**
     * Only one load runs at a time, and a call made while one is in flight is dropped. The flag is
     * cleared when a result comes back, whether or not a handler is set to receive it.
     */
    public void loadData() {
        synchronized (lock) {
            if (isRequesting) {
                Logger.w(getLogTag(), "load data, request is sending.");
                return;
            } else {
                isRequesting = true;
            }
        }

        Logger.i(getLogTag(), "load data start.");
        // Only first-and-cache mode reads the cache. First-no-cache and more go to the server, but
        // their results are still written to the cache on success.
        if (isFirstAndCache()) {
            D data = loadDataFromCache();
            if (data != null) {
                Logger.i(getLogTag(), "load data from cache success.");
                // The cached value goes through the same success path as a server reply, so the
                // flag is cleared, the handler is told, and the value is put back under its key.
                onLoadDataSuccess(data);
                return;
            }
        }

        Logger.i(getLogTag(), "load data from server(maybe from http cache).");
        if (isMore()) {
            onLoadDataMore();
        } else {
            onLoadData();
        }
    }

    protected abstract void onLoadData();

    protected abstract void onLoadDataMore();

    protected abstract void doLoadServerDataSuccess(ResultData resultData);

    protected abstract void doLoadServerDataFailed(ResultData resultData);

    protected D loadDataFromCache() {
        DataCacheBase cache = getDataCache();
        return cache == null ? null : (D) cache.get(getDataKey());
    }

    protected void cacheData(D data) {
        DataCacheBase cache = getDataCache();
        if (cache != null) {
            cache.put(getDataKey(), data);
        }
    }

    private DataCacheBase getDataCache() {
        // The first call fixes the cache for this fetcher, so the view type it reports must not
        // change afterward.
        if (dataCache == null) {
            dataCache = DataCacheFactory.getInstance().getDataCache(getViewType());
        }
        return dataCache;
    }

    protected void sendServerRequest(BaseVideoRequest request) {
        sendServerRequest(null, request);
    }

    protected void sendServerRequest(Object invoker, BaseVideoRequest request) {
        // The SDK service is looked up by name on every request. Without it the load fails at once
        // with ERROR_CODE_INVALID_REQUEST and a null message, which also clears the in-flight
        // flag.
        Object object = Framework.getInstance().findService("videosdk.IServiceVideoSDK");
        if (object == null) {
            Logger.w(getLogTag(), "send server request, no sdk service.");
            onLoadDataFailed(ERROR_CODE_INVALID_REQUEST, null);
        } else {
            Logger.w(getLogTag(), "send server request start." + request);
            IServiceVideoSDK sdk = (IServiceVideoSDK) object;
            // The invoker is passed to CallbackBridge; ContainerDataFetcher reads it back through
            // getInvokerTag to tell its parallel replies apart.
            sdk.send(request, new CallbackBridge(invoker) {
                @Override
                protected void postOnSuccess(ResultData resultData) {
                    Logger.w(getLogTag(), "server request success.");
                    doLoadServerDataSuccess(resultData);
                }

                @Override
                protected void postOnFailed(ResultData resultData) {
                    Logger.w(getLogTag(), "server request failed.");
                    doLoadServerDataFailed(resultData);
                }
            });
        }
    }

    public void setHandler(Handler handler) {
        synchronized (lock) {
            this.handler = handler;
        }
    }

    protected void onLoadDataSuccess(D data) {
        // Caching runs before the handler is told, so code reacting to the message can already
        // find the value in the cache.
        cacheData(data);

        synchronized (lock) {
            if (handler != null) {
                // obtainMessage sets this handler as the message target, so sendMessage delivers
                // it on the handler's Looper thread.
                Message message = handler.obtainMessage(MESSAGE_LOAD_DATA_SUCCESS);
                message.obj = data;
                handler.sendMessage(message);
            }
            isRequesting = false;
        }
    }

    protected void onLoadDataFailed(int errorCode, String errorMsg) {
        synchronized (lock) {
            if (handler != null) {
                Message message = handler.obtainMessage(MESSAGE_LOAD_DATA_FAILED);
                message.arg1 = errorCode;
                message.obj = errorMsg;
                handler.sendMessage(message);
            }
            isRequesting = false;
        }
    }

    /**
     * A null response yields ERROR_CODE_INVALID_REQUEST, a socket or HTTP status
     * ERROR_CODE_HTTP_ERROR. Any other status yields ERROR_CODE_SERVER_ERROR.
     */
    protected int getErrorCode(ResultData resultData) {
        int result = ERROR_CODE_INVALID_REQUEST;
        // Trace: null data stays at 1001; a SocketError response becomes 1002 and stays there; any
        // other non-null response moves on to 1003.
        BaseVideoResponse response = (BaseVideoResponse) resultData.getData();
        if (response != null) {
            result = ERROR_CODE_HTTP_ERROR;
            BaseVideoResponse.HttpStatus status = response.getResultStatus();
            if (BaseVideoResponse.HttpStatus.SocketError != status
                    && BaseVideoResponse.HttpStatus.HttpError != status) {
                result = ERROR_CODE_SERVER_ERROR;
            }
        }
        return result;
    }
}
