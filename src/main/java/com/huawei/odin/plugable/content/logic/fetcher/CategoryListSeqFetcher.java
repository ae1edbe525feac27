/*
 * Sequence fetcher that loads the full category list for each PackageTabRequest in its request
 * list. For each one it sends a single VOD category list request covering all entries. Each
 * callback path then calls finishFetchedData once, with a PackageTabInfo holding the tab id and
 * categories and a FetcherInfo carrying the cache flag and result status. A wrong payload or a
 * failure still reports an empty list with HttpError status, so every answered request yields a
 * result.
 */
package com.huawei.odin.plugable.content.logic.fetcher;

import com.huawei.odin.plugable.content.logic.data.PackageTabInfo;
import com.huawei.odin.plugable.content.logic.data.PackageTabRequest;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.data.FetcherInfo;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.BaseSequenceDataFetcher;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryListSeqFetcher<T, R> extends BaseSequenceDataFetcher<T, R> {

	private String TAG = CategoryListSeqFetcher.class.getSimpleName();

	protected IServiceVideoSDK videoSDKService;

	/**
	 * Uses the base constructor without an explicit batch size.
	 */
	public CategoryListSeqFetcher(List<R> reqFetchedList, String handlerId, SequenceFetcherCallback callback) {
		super(reqFetchedList, handlerId, callback);
		// The field has no initializer, so this lookup runs once for each new fetcher after the
		// base constructor.
		if (videoSDKService == null) {
			videoSDKService = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");
		}
	}

	@Override
	protected void sendFetcherRequest(R requestData) {
		// Request data of any other type is ignored: nothing is sent and no result is reported.
		if (requestData instanceof PackageTabRequest) {
			final PackageTabRequest tabRequest = (PackageTabRequest) requestData;
			CategoryListRequest request = new CategoryListRequest();
			request.setCategoryid(tabRequest.getTabId());
			request.setType("VOD");
			// 需要返回所有数据，故设置首页为0，返回条数为-1
			request.setOffset("0");
			request.setCount("-1");

			// The callback reads tabRequest through the final local, so each branch can stamp the
			// tab id on its PackageTabInfo.
			videoSDKService.send(request, new CallbackBridge() {
				@Override
				protected void postOnSuccess(ResultData resultData) {
					Object data = resultData.getData();
					// A payload that is not a response is handled like a transport failure: an
					// empty list, not cached, with HttpError status.
					if (!(data instanceof CategoryListResponse)) {
						Logger.d(TAG, "data is not instanceof CategoryListResponse!");
						List<Category> failedEmptyList = new ArrayList<Category>();
						PackageTabInfo packageTabInfo = new PackageTabInfo();
						packageTabInfo.setTabId(tabRequest.getTabId());
						packageTabInfo.setCategoryList(failedEmptyList);
						FetcherInfo fetcherInfo = new FetcherInfo();
						fetcherInfo.setCache(false);
						fetcherInfo.setResultStatus(BaseVideoResponse.HttpStatus.HttpError);
						// The original requestData object is passed back with the result in every
						// branch.
						finishFetchedData(packageTabInfo, fetcherInfo, requestData);
					} else {
						CategoryListResponse response = (CategoryListResponse) data;
						Logger.d(TAG, "CategoryList postOnSuccess:" + tabRequest.getTabId());
						
						List<Category> categoryList = response.getCategorylist();
						if (categoryList == null) {
							// 返回分类为null的情况，则构造一个空数据上报
							categoryList = new ArrayList<Category>();
						}

						// 构造tabInfo数据封装到PackageTabInfo里面
						PackageTabInfo packageTabInfo = new PackageTabInfo();
						packageTabInfo.setTabId(tabRequest.getTabId());
						packageTabInfo.setCategoryList(categoryList);
						// 构造fetcherinfo的数据对象封装到fetcherInfo里面
						FetcherInfo fetcherInfo = new FetcherInfo();
						// The cache flag and result status are copied from the response rather
						// than set here.
						fetcherInfo.setCache(response.isCacheData());
						fetcherInfo.setResultStatus(response.getResultStatus());
						// 回调BaseSequenceDataFetcher的方法通知底层fetcher完成了数据回调
						finishFetchedData(packageTabInfo, fetcherInfo, requestData);
					}
				}

				@Override
				protected void postOnFailed(ResultData resultData) {
					Logger.d(TAG, "CategoryList postOnFailed :" + tabRequest.getTabId());
					// 获取数据失败的情况回上报的空List，表示已经获取到了返回数据
					List<Category> failedEmptyList = new ArrayList<Category>();
					PackageTabInfo packageTabInfo = new PackageTabInfo();
					packageTabInfo.setTabId(tabRequest.getTabId());
					packageTabInfo.setCategoryList(failedEmptyList);
					FetcherInfo fetcherInfo = new FetcherInfo();
					fetcherInfo.setCache(false);
					fetcherInfo.setResultStatus(BaseVideoResponse.HttpStatus.HttpError);
					finishFetchedData(packageTabInfo, fetcherInfo, requestData);
				}
			});
		}
	}
}
