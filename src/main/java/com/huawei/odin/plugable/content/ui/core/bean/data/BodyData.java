package com.huawei.odin.plugable.content.ui.core.bean.data;

import java.util.List;

/**
 * Data info map the body of a column: its items.
 */
public class BodyData extends BaseData {
	private List<ItemData> itemDataList;

	/**
	 * Returns the list that was set, not a copy: the fetchers add items to it.
	 */
	public List<ItemData> getItemDataList() {
		return itemDataList;
	}

	public void setItemDataList(List<ItemData> itemDataList) {
		this.itemDataList = itemDataList;
	}

	@Override
	public String getCacheKey() {
		return null;
	}
}
