/*
 * Fetches pages of video-on-demand lists one request at a time for the sequence-fetcher base
 * class, sending each wrapped VodListRequest through the video SDK service looked up from the
 * framework. Each reply, success or failure, becomes a VodListWrapper tagged with the request's
 * category id, plus a FetcherInfo. Both are handed back through finishFetchedData together with
 * the original request object. A failure or an unexpected payload gives an empty list marked as
 * not a server success rather than no result at all.
 */
package com.huawei.odin.plugable.content.logic.fetcher;

import com.huawei.odin.plugable.content.logic.utils.ContentUtils;
import com.huawei.odin.plugable.content.logic.wrapper.VodListRequestWrapper;
import com.huawei.odin.plugable.content.logic.wrapper.VodListWrapper;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.data.FetcherInfo;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.BaseSequenceDataFetcher;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Both type parameters pass unchanged to BaseSequenceDataFetcher; only R is inspected here, and
 * only when it is a VodListRequestWrapper.
 */
public class VodListSeqFetcher<T, R> extends BaseSequenceDataFetcher<T, R> {
    private String TAG = "VodListSeqFetcher";
    /**
     * Resolved in the constructor by service name and used for every request this fetcher sends.
     */
    protected IServiceVideoSDK videoSDKService;
    
    public VodListSeqFetcher(List<R> reqFetchedList, String identifier, SequenceFetcherCallback callback){
        // Page size is fixed to ContentUtils.DEFAULT_SEQ_FETCHER_SIZE; the request list and
        // identifier go straight to the base class.
        super(reqFetchedList, identifier, ContentUtils.DEFAULT_SEQ_FETCHER_SIZE, callback);
        if (videoSDKService == null) {
            videoSDKService = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");
        }  
    }

    @Override
    protected void sendFetcherRequest(final R requestData) {
        // Requests of any other type are ignored: nothing is sent and finishFetchedData is not
        // called for them.
        if(requestData instanceof VodListRequestWrapper) {
            final VodListRequestWrapper vodListRequestWrapper = (VodListRequestWrapper) requestData;
            Logger.d(TAG, "sendFetcherRequest:" + requestData.toString());
            final VodListRequest contentRequest = vodListRequestWrapper.getVodListRequest();
            videoSDKService.send(contentRequest, new CallbackBridge() {
                @Override
                protected void postOnSuccess(final ResultData resultData) {
                    Object data = resultData.getData();
                    // A success callback without a VodListResponse payload is reported like a
                    // failure, with an empty list, serverSuccess false and cache false, so the
                    // base class still receives exactly one result for this request.
                    if (!(data instanceof VodListResponse)) {
                        Logger.d(TAG, "data is not instanceof VodListResponse!");
                        List<Vod> failedEmptyList = new ArrayList<Vod>();
                        VodListWrapper vodListWrapper = new VodListWrapper();
                        vodListWrapper.setCategoryId(vodListRequestWrapper.getCategoryId());
                        vodListWrapper.setVodList(failedEmptyList);
                        vodListWrapper.setServerSuccess(false);
                        FetcherInfo fetcherInfo = new FetcherInfo();
                        fetcherInfo.setCache(false);
                        finishFetchedData(vodListWrapper, fetcherInfo, requestData);
                        return;
                    }
                    
                    VodListResponse response = (VodListResponse) data;
                    Logger.d(TAG, "VodList postOnSuccess:" + vodListRequestWrapper.getCategoryId());
                    List<Vod> rspVodList = response.getVodlist();
                    // A missing list is replaced by an empty one, so a successful reply never
                    // hands null to consumers.
                    if (rspVodList == null) {
                        rspVodList = new ArrayList<Vod>();
                    }
                    VodListWrapper vodListWrapper = new VodListWrapper();
                    vodListWrapper.setCategoryId(vodListRequestWrapper.getCategoryId());
                    vodListWrapper.setVodList(rspVodList);
                    // Total count is only taken from the first page
                    if (contentRequest.getOffset() == 0) {
                        vodListWrapper.setCountTotal(response.getCounttotal());
                    }
                    vodListWrapper.setServerSuccess(true);
                    FetcherInfo fetcherInfo = new FetcherInfo();
                    // The cache flag and result status are copied from the response, so the base
                    // class can tell cached data from a fresh server reply.
                    fetcherInfo.setCache(response.isCacheData());
                    fetcherInfo.setResultStatus(response.getResultStatus());
                    finishFetchedData(vodListWrapper, fetcherInfo, requestData);
                }
                        
                @Override
                protected void postOnFailed(ResultData resultData) {
                    Logger.d(TAG, "VodList postOnFailed :" + vodListRequestWrapper.getCategoryId());
                    List<Vod> failedEmptyList = new ArrayList<Vod>();
                    VodListWrapper vodListWrapper = new VodListWrapper();
                    vodListWrapper.setCategoryId(vodListRequestWrapper.getCategoryId());
                    vodListWrapper.setVodList(failedEmptyList);
                    vodListWrapper.setServerSuccess(false);
                    FetcherInfo fetcherInfo = new FetcherInfo();
                    fetcherInfo.setCache(false);
                    Object data = resultData.getData();
                    // A failure payload may still carry a VodListResponse; its result status is
                    // kept so callers can see why the request failed, while the list stays empty.
                    if (data != null && data instanceof VodListResponse) {
                        VodListResponse response = (VodListResponse) data;
                        fetcherInfo.setResultStatus(response.getResultStatus());
                    }
                    // The original request object is passed back, not the unwrapped
                    // VodListRequest, so the base class can pair this result with the request it
                    // queued.
                    finishFetchedData(vodListWrapper, fetcherInfo, requestData);
                }
            });
        }
    }
}
