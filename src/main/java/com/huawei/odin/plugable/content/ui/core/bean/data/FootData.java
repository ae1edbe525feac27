package com.huawei.odin.plugable.content.ui.core.bean.data;

/**
 * Data info map the foot info in the layout config.
 */
public class FootData extends BaseData {
	/**
	 * Footers have no cache key, so callers must allow null.
	 */
	@Override
	public String getCacheKey() {
		return null;
	}
}
