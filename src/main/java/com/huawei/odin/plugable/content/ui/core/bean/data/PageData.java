package com.huawei.odin.plugable.content.ui.core.bean.data;

/**
 * Data info map the page info in the layout config.
 */
public class PageData extends BaseData {
	/**
	 * The same constant for every instance, so all PageData objects share one cache key.
	 */
	@Override
	public String getCacheKey() {
		String cacheKey = "page_0001";
		
		return cacheKey;
	}
}
