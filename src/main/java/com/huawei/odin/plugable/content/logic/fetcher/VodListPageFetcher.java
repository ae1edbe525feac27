/*
 * Page fetcher for a tab's video list. It receives the page count and start offset as strings,
 * converts them to ints for a VodListRequest on the tab id, and sends it through the video SDK
 * service. Results go back through fetchDataSuccess with the video list, total count and cache
 * flag, or through fetchDataFailed tagged with the tab wrapper. Page size is
 * ContentUtils.DEFAULT_SHORT_VIDEO_SIZE.
 */
package com.huawei.odin.plugable.content.logic.fetcher;

import com.huawei.odin.plugable.content.logic.utils.ContentUtils;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging.BasePageDataFetcher;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging.callback.PageFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListResponse;

public class VodListPageFetcher extends BasePageDataFetcher {

	private String TAG = VodListPageFetcher.class.getSimpleName();

	/**
	 * Resolved from the framework by service name each time a fetcher is created.
	 */
	protected IServiceVideoSDK videoSDKService = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");

	private TabIdWrapper tabIdWrapper;

	public VodListPageFetcher(TabIdWrapper tabIdWrapper, PageFetcherCallback managerCallback) {
		super(ContentUtils.DEFAULT_SHORT_VIDEO_SIZE, managerCallback);
		this.tabIdWrapper = tabIdWrapper;
	}

	@Override
	protected void sendFetcherRequest(String fetcherCount, String fetcherStartIndex) {
		final VodListRequest vodListRequest = new VodListRequest();
		vodListRequest.setCategoryid(tabIdWrapper.getTabId());
		// Unlike the category list request, this request takes int count and offset, so the string
		// values are converted with ContentUtils.stringToInt.
		vodListRequest.setCount(ContentUtils.stringToInt(fetcherCount));
		vodListRequest.setOffset(ContentUtils.stringToInt(fetcherStartIndex));
		videoSDKService.send(vodListRequest, new CallbackBridge() {

			@Override
			protected void postOnSuccess(ResultData resultData) {
				Object data = resultData.getData();
				if (!(data instanceof VodListResponse)) {
					Logger.d(TAG, "data is not instanceof VodListResponse!");
					fetchDataFailed(tabIdWrapper);
				} else {
					VodListResponse response = (VodListResponse) data;
					// The total is already an int here, so unlike the category list page fetcher
					// it needs no conversion.
					int totalValue = response.getCounttotal();
					fetchDataSuccess(response.getVodlist(), totalValue, response.isCacheData(), vodListRequest, tabIdWrapper);
				}
			}

			@Override
			protected void postOnFailed(ResultData resultData) {
				Logger.d(TAG, "postOnFailed, resultData:" + resultData.toString());
				fetchDataFailed(tabIdWrapper);
			}
		});
	}

}
