/*
 * Page fetcher for one tab's category list. It receives the page count and start offset as strings
 * and turns them into a VOD category list request for the tab id. The request goes through the
 * video SDK service, and the result comes back through fetchDataSuccess or fetchDataFailed, tagged
 * with the tab wrapper. Page size comes from ContentUtils.DEFAULT_FETCHER_SIZE.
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
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;

import java.util.List;

public class CategoryListPageFetcher extends BasePageDataFetcher {

	private String TAG = CategoryListPageFetcher.class.getSimpleName();

	private String type = "VOD";
	
	private TabIdWrapper tabIdWrapper;
	
	/* videoSDKService */
	protected IServiceVideoSDK videoSDKService = (IServiceVideoSDK) Framework
			.getInstance().findService("videosdk.IServiceVideoSDK");

	public CategoryListPageFetcher(TabIdWrapper tabIdWrapper, PageFetcherCallback managerCallback) {
		super(ContentUtils.DEFAULT_FETCHER_SIZE, managerCallback);
		this.tabIdWrapper = tabIdWrapper;
	}

	@Override
	protected void sendFetcherRequest(String fetcherCount, String fetcherStartIndex) {
		// Declared final so the anonymous callback can hand this same request object to
		// fetchDataSuccess.
		final CategoryListRequest request = new CategoryListRequest();
		request.setCount(fetcherCount);
		request.setOffset(fetcherStartIndex);
		request.setCategoryid(tabIdWrapper.getTabId());
		request.setType(type);

		videoSDKService.send(request, new CallbackBridge() {

			@Override
			protected void postOnSuccess(ResultData resultData) {
				Object data = resultData.getData();
				// A success whose payload is not a CategoryListResponse, including a null payload,
				// is reported as a failure for this tab.
				if (!(data instanceof CategoryListResponse)) {
					Logger.d(TAG, "data is not instanceof CategoryListResponse!");
					fetchDataFailed(tabIdWrapper);
					return;
				}

				CategoryListResponse response = (CategoryListResponse) data;
				// The total arrives as text and is converted to an int before it is handed to the
				// paging base with the list and cache flag.
				int totalValue = ContentUtils.stringToInt(response.getCounttotal());
				fetchDataSuccess(response.getCategorylist(), totalValue, response.isCacheData(), request, tabIdWrapper);
			}

			@Override
			protected void postOnFailed(ResultData resultData) {
				Logger.d(TAG, "postOnFailed, resultData:" + resultData.toString());
				fetchDataFailed(tabIdWrapper);
			}
		});
	}

	/**
	 * 获取当前需要查询的页码
	 * @return 返回当前正在查询的页面
	 */
	public int getCurrentPage() {
		// Reads the pageValue field kept by the paging base class.
		return this.pageValue;
	}
	
	/**
	 * 根据页码获取该页内容的方法
	 * @param revPageValue 待获取数据的页码
	 * @return 返回页码对应的数据
	 */
	public List<Category> getPageData(int revPageValue) {
		// Delegates to the base class's per-page store; revPageValue is a page number, not an item
		// offset.
		return getPageDataList(revPageValue);
	}
}
