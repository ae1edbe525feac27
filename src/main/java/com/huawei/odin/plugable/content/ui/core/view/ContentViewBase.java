/*
 * Base for configurable content views: a subclass is built with a ViewContext, then init creates
 * its data fetcher, registers an action subscriber and builds the root view, after which setParam
 * supplies the Intent and the load methods start fetches. Each load method sets a fetch mode on
 * the fetcher, lets the subclass configure it through onLoadData, then starts it; results come
 * back as Handler messages routed to onLoadDataSuccess or onLoadDataFailed on the thread that
 * constructed the view. Helper methods read Intent extras, look up category layout, source and
 * action config in ContentConfigCache, and create child views through ContentViewFactory.
 */
package com.huawei.odin.plugable.content.ui.core.view;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.odin.plugable.content.ui.core.action.ContentActionFactory;
import com.huawei.odin.plugable.content.ui.core.bean.config.ArgsBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceBean;
import com.huawei.odin.plugable.content.ui.core.bean.data.BaseData;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigCache;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.DataFetcherFactory;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.BaseDataFetcher;
import com.huawei.videocloud.framework.component.eventbus.IEventListener;
import com.huawei.videocloud.framework.component.eventbus.Subscriber;
import com.huawei.videocloud.framework.component.eventbus.data.EventMessage;
import com.elrotec.framework.plugable.Logger;

import java.io.Serializable;
import java.util.List;

public abstract class ContentViewBase<Data extends BaseData, DataFetcher extends BaseDataFetcher> {

    /**
     * Built in init through onCreateView; getView builds it again only while it is still null.
     */
    protected View rootView;

    /**
     * Registered in init and unregistered in finalize; null until init runs.
     */
    private Subscriber actionSubscriber;

    /**
     * Handle the data which return from the {@link #dataFetcher}.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was created without an explicit Looper, so it binds to the Looper of the
            // thread that constructed the view; that thread needs one, and both callbacks run on
            // it.
            switch (msg.what) {
                // load data success
                case BaseDataFetcher.MESSAGE_LOAD_DATA_SUCCESS:
                    Logger.i(getLogTag(), "handler data message, load data success.");
                    // Success carries the loaded data in msg.obj, cast to this view's Data type
                    // without a runtime check.
                    onLoadDataSuccess((Data) msg.obj);
                    break;

                // load data failed
                case BaseDataFetcher.MESSAGE_LOAD_DATA_FAILED:
                    // Failure messages carry the error code in arg1 and the error text in obj.
                    int errorCode = msg.arg1;
                    String errorMsg = (String) msg.obj;
                    Logger.i(getLogTag(), "handler data message, " +
                            "load data failed. code: " + errorCode
                            + ", message: " + errorMsg);
                    onLoadDataFailed(errorCode, errorMsg);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * viewContext is fixed at construction; dataFetcher is set by init and stays null if the
     * factory has no fetcher for this view; intent is null until setParam.
     */
    private ViewContext viewContext;
    private DataFetcher dataFetcher;
    private Intent intent;

    public ContentViewBase(ViewContext viewContext) {
        Logger.i(getLogTag(), "in content view base constructor.");
        this.viewContext = viewContext;
    }

    /**
     * Run once before loading: without it dataFetcher stays null and every load method only logs a
     * warning. onCreateView runs here, before setParam, so Intent params read during it are still
     * null.
     */
    @SuppressWarnings("unchecked")
    public void init() {
        Logger.i(getLogTag(), "init content view.");
        // create data fetch for this view instance, and init it.
        dataFetcher = createDataFetcher();

        actionSubscriber = ContentActionFactory.getInstance().getActionSubscriber(new ActionListener(getLogTag()));
        actionSubscriber.register();

        rootView = onCreateView();

    }

    /**
     * Stores the Intent first, so onGetParam can read it through getStringParam or
     * getSerializableParam.
     */
    public void setParam(Intent intent) {
        this.intent = intent;
        onGetParam();
    }

    /**
     * onLoadData runs between setting the firstAndCache mode and starting the fetch, so subclass
     * configuration applies to this request; the result arrives later through handler.
     */
    public void loadData() {
        Logger.i(getLogTag(), "start load data." + "loadData");
        if (null == dataFetcher) {
            Logger.w(getLogTag(), "start load data, but no data fetcher.");
        } else {
            dataFetcher.setFetcherMode(Constants.DataFetcherMode.firstAndCache);
            onLoadData(dataFetcher);
            dataFetcher.loadData();
        }
    }

    /**
     * Same sequence as loadData, with the firstNoCache mode.
     */
    public void loadDataNoCache() {
        Logger.i(getLogTag(), "start load data." + "loadDataNoCache");
        if (null == dataFetcher) {
            Logger.w(getLogTag(), "start load data, but no data fetcher.");
        } else {
            dataFetcher.setFetcherMode(Constants.DataFetcherMode.firstNoCache);
            onLoadData(dataFetcher);
            dataFetcher.loadData();
        }
    }

    /**
     * Same sequence again with the more mode; hasMoreData tells subclasses whether another batch
     * remains.
     */
    public void loadDataMore() {
        Logger.i(getLogTag(), "start load more data.");
        if (null == dataFetcher) {
            Logger.w(getLogTag(), "start load more data, but no data fetcher.");
        } else {
            dataFetcher.setFetcherMode(Constants.DataFetcherMode.more);
            onLoadData(dataFetcher);
            dataFetcher.loadData();
        }
    }

    /**
     * Returns false when there is no fetcher, so paging stops instead of failing.
     */
    protected boolean hasMoreData() {
        boolean hasMoreData = false;
        if (null == dataFetcher) {
            Logger.w(getLogTag(), "try fetch has more data, but no data fetcher.");
        } else {
            hasMoreData = dataFetcher.hasMoreData();
        }
        return hasMoreData;
    }

    /**
     * The public enter and leave calls delegate to empty hooks that subclasses override as needed.
     */
    public void enterView() {
        onEnterView();
    }

    protected void onEnterView() {

    }

    public void leaveView() {
        onLeaveView();
    }

    protected void onLeaveView() {

    }

    /**
     * Detaching the handler keeps fetcher results from reaching this view once it is collected,
     * and unregistering drops the subscriber registered in init; the null checks cover views whose
     * init never ran or found no fetcher.
     */
    @Override
    public void finalize() {
        Logger.i(getLogTag(), "start finalize.");
        if (dataFetcher != null) {
            dataFetcher.setHandler(null);
        }
        if (actionSubscriber != null) {
            actionSubscriber.unregister();
        }
    }

    protected abstract String getLogTag();

    public abstract Constants.ViewType getViewType();

    protected abstract void onGetParam();

    protected abstract View onCreateView();

    protected abstract void onLoadData(DataFetcher dataFetcher);

    protected abstract void onLoadDataSuccess(Data requestData);

    protected abstract void onLoadDataFailed(int errorCode, String message);

    /**
     * init already builds rootView, so onCreateView runs here only if init was skipped or
     * onCreateView returned null.
     */
    public View getView() {
        if (rootView == null) {
            rootView = onCreateView();
        }
        return rootView;
    }

    /**
     * Both param getters return null before setParam is called or when the extra is absent.
     */
    protected String getStringParam(String key) {
        String param = null;

        if (intent != null) {
            param = intent.getStringExtra(key);
        }
        return param;
    }

    protected Serializable getSerializableParam(String key) {
        Serializable param = null;

        if (intent != null) {
            param = intent.getSerializableExtra(key);
        }
        return param;
    }

    /**
     * The lookup is keyed by both the category id and this view's type from getViewType.
     */
    protected CategoryLayoutBean getCategoryLayout(String categoryId) {
        return ContentConfigCache.getInstance().getCategoryLayoutById(categoryId, getViewType());
    }

    protected ContentViewBase getContentViewByLayout(String layout) {
        return ContentViewFactory.getInstance().getContentViewByLayout(layout, viewContext);
    }

    /**
     * Chains config and factory: category id to layout bean, layout name to a new, already
     * initialized view; null when the category has no layout or the factory builds nothing for it.
     */
    protected ContentViewBase getContentViewById(String categoryId) {
        ContentViewBase contentView = null;
        CategoryLayoutBean categoryLayoutBean = getCategoryLayout(categoryId);
        if (null != categoryLayoutBean) {
            contentView = getContentViewByLayout(categoryLayoutBean.getLayout());
        }
        return contentView;
    }

    protected List<ArgsBean> getArgsById(String categoryId) {
        List<ArgsBean> args = null;
        CategoryLayoutBean categoryLayoutBean = getCategoryLayout(categoryId);
        if (null != categoryLayoutBean) {
            args = categoryLayoutBean.getArgs();
        }
        return args;
    }

    /**
     * Null when the category has no layout bean, its args list is null, or the list is empty;
     * otherwise the element at index 0.
     */
    protected ArgsBean getFirstArgsById(String categoryId) {
        ArgsBean firstArgs = null;
        List<ArgsBean> args = getArgsById(categoryId);
        if (null != args && !args.isEmpty()) {
            firstArgs = args.get(0);
        }
        return firstArgs;
    }

    protected CategorySourceBean getCategorySourceById(String categoryId) {
        return ContentConfigCache.getInstance().getCategorySourceById(categoryId);
    }

    protected CategoryActionBean getCategoryActionById(String categoryId) {
        return ContentConfigCache.getInstance().getCategoryActionById(categoryId);
    }

    protected ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * These accessors dereference viewContext, so the view needs a non-null one; the fragment
     * managers are null unless they were set on the ViewContext.
     */
    protected Context getContext() {
        return viewContext.getContext();
    }

    protected FragmentManager getFragmentManager() {
        return viewContext.getFragmentManager();
    }

    protected android.support.v4.app.FragmentManager getSupportFragmentManager() {
        return viewContext.getSupportFragmentManager();
    }

    /**
     * Wires handler into the fetcher so its results come back to this view; a null fetcher is
     * returned as is and leaves loading disabled.
     */
    private DataFetcher createDataFetcher() {
        DataFetcher dataFetcher = DataFetcherFactory.getInstance().getDataFetcherByView(this);
        Logger.i(getLogTag(), "get data fetcher: " + dataFetcher);
        if (null != dataFetcher) {
            dataFetcher.setHandler(handler);
        }
        return dataFetcher;
    }

    /**
     * Holds the log tag and not the view, so the registered subscriber does not keep a discarded
     * view reachable and finalize can unregister it.
     */
    private static class ActionListener implements IEventListener {
        private final String logTag;

        ActionListener(String logTag) {
            this.logTag = logTag;
        }

        @Override
        public void handlerMessage(EventMessage eventMessage) {
            // Action events are only logged, under the tag captured at init.
            Logger.i(logTag, "handler action message: " + eventMessage);
        }
    }
}
