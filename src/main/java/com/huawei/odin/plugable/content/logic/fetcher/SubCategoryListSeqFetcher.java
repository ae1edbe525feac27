/*
 * Sequence fetcher that sends each CategoryListRequest in its list unchanged through the video SDK
 * service. It reports each answer as a CategoryListWrapper keyed by the request's category id. The
 * batch size ContentUtils.DEFAULT_SEQ_FETCHER_SIZE goes to the base constructor. Success, a wrong
 * payload and failure all end in finishFetchedData with the original request, so the base class
 * gets one result per answered request. Items of other types are only logged.
 */
package com.huawei.odin.plugable.content.logic.fetcher;

import com.huawei.odin.plugable.content.logic.utils.ContentUtils;
import com.huawei.odin.plugable.content.logic.wrapper.CategoryListWrapper;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.data.FetcherInfo;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.BaseSequenceDataFetcher;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryListSeqFetcher<T, R> extends BaseSequenceDataFetcher<T, R> {

	private String TAG = SubCategoryListSeqFetcher.class.getSimpleName();

	protected IServiceVideoSDK videoSDKService;
	
	public SubCategoryListSeqFetcher(List<R> reqFetchedList, String handlerId, SequenceFetcherCallback callback) {
		super(reqFetchedList, handlerId, ContentUtils.DEFAULT_SEQ_FETCHER_SIZE, callback);
		// The field has no initializer, so the service is looked up for every new fetcher.
		if (videoSDKService == null) {
			videoSDKService = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");
		}
	}

	@Override
	protected void sendFetcherRequest(R requestData) {
		if (requestData instanceof CategoryListRequest) {
			// Declared final so the anonymous callback can read the category id in each branch.
			final CategoryListRequest categoryListRequest = (CategoryListRequest)requestData;
			Logger.d(TAG, "sendFetcherRequest:" + categoryListRequest.toString());
			// The request object is sent as it is, so offset and count are whatever the caller set
			// on it.
			videoSDKService.send(categoryListRequest, new CallbackBridge() {
				@Override
				protected void postOnSuccess(ResultData resultData) {
					Object data = resultData.getData();
					// This path only marks the data as not cached and leaves the result status
					// unset, unlike CategoryListSeqFetcher, which sets HttpError.
					if (!(data instanceof CategoryListResponse)) {
						Logger.d(TAG, "data is not instanceof CategoryListResponse!");
						List<Category> failedEmptyList = new ArrayList<Category>();
					
						CategoryListWrapper categoryListWrapper = new CategoryListWrapper();
						categoryListWrapper.setCategoryId(categoryListRequest.getCategoryid());
						categoryListWrapper.setCategoryList(failedEmptyList);
						
						FetcherInfo fetcherInfo = new FetcherInfo();
						fetcherInfo.setCache(false);
						// requestData is passed back unchanged in every branch.
						finishFetchedData(categoryListWrapper, fetcherInfo, requestData);
					} else {
						CategoryListResponse response = (CategoryListResponse) data;
						Logger.d(TAG, "CategoryList postOnSuccess:" + categoryListRequest.getCategoryid());
						
						List<Category> categoryList = response.getCategorylist();
						if (categoryList == null) {
							// 返回分类为null的情况，则构造一个空数据上报
							categoryList = new ArrayList<Category>();
						}

						// 构造分类数据封装到CategoryListWrapper里面
						CategoryListWrapper categoryListWrapper = new CategoryListWrapper();
						categoryListWrapper.setCategoryId(categoryListRequest.getCategoryid());
						categoryListWrapper.setCategoryList(categoryList);
						// 构造fetcherinfo的数据对象封装到fetcherInfo里面
						FetcherInfo fetcherInfo = new FetcherInfo();
						fetcherInfo.setCache(response.isCacheData());
						// The status and cache flag come from the response, so cached data reaches
						// the base class flagged as cached.
						fetcherInfo.setResultStatus(response.getResultStatus());
						// 回调BaseSequenceDataFetcher的方法通知底层fetcher完成了数据回调
						finishFetchedData(categoryListWrapper, fetcherInfo, requestData);
					}
				}

				@Override
				protected void postOnFailed(ResultData resultData) {
					Logger.d(TAG, "CategoryList postOnFailed :" + categoryListRequest.getCategoryid());
					// 获取数据失败的情况回上报的空List，表示已经获取到了返回数据
					List<Category> failedEmptyList = new ArrayList<Category>();
					CategoryListWrapper categoryListWrapper = new CategoryListWrapper();
					categoryListWrapper.setCategoryId(categoryListRequest.getCategoryid());
					categoryListWrapper.setCategoryList(failedEmptyList);
					FetcherInfo fetcherInfo = new FetcherInfo();
					fetcherInfo.setCache(false);
					
					// On failure the status is taken from the payload when it is a
					// CategoryListResponse; otherwise this code leaves it unset.
					Object data = resultData.getData();
					if (data != null && (data instanceof CategoryListResponse)) {
						CategoryListResponse response = (CategoryListResponse)data;
						fetcherInfo.setResultStatus(response.getResultStatus());
					}
					finishFetchedData(categoryListWrapper, fetcherInfo, requestData);
				}
			});
		} else {
			// No request is sent and finishFetchedData is not called for such items.
			Logger.d(TAG, "input requestData is not kind of CategoryListRequest, return.");
		}
	}

}
