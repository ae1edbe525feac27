package com.huawei.odin.plugable.content.logic.callback;

/**
 * 分类数据请求的回调
 * @param <R>
 */
public interface WrapperFetcherCallback<R> {

	/**
	 * 请求数据结束的回调
	 * @param isCacheData 返回是否为缓存数据，true-是缓存数据
	 * @param dataList 返回的数据
	 */
	void onCategoryFetcherFinished(boolean isCacheData, R dataList);
	
	/**
	 * 请求数据失败的回调
	 * @param data 请求失败对应的数据
	 */
	void onCategoryFetcherFailed(R data);
	
	/**
	 * 请求数据成功的回调
	 * @param data 数据请求成功的数据请求
	 */
	void onCategoryContentFetched(R data);
}
