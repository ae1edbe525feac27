/*
 * Holds the columns of one list in the layout config and finds a column by its cache key. Like the
 * column type, it shadows categoryId with its own field, and that field feeds the "list_" cache
 * key.
 */
package com.huawei.odin.plugable.content.ui.core.bean.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data info map the list info in the layout config.
 */
public class ListData extends BaseData {

	private List<ColumnData> columnDataList = new ArrayList<ColumnData>();
	private String categoryId;

	@Override
	public String getCategoryId() {
		return this.categoryId;
	}

	@Override
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * 通过key获取一个ColumnData.
	 * @param key 这ColumnData的key
	 * @return ColumnData
	 */
	public ColumnData getColumnDataByKey(String key) {
		if (null == key) {
			return null;
		}
		ColumnData columnData = null;
		if (!columnDataList.isEmpty()) {
			for (ColumnData data : columnDataList) {
				// The key is compared with each column's getCacheKey, so callers pass "column_12"
				// rather than "12". The first match wins, and no match gives null.
				if (key.equals(data.getCacheKey())) {
					columnData = data;
					break;
				}
			}
		}
		return columnData;
	}

	public List<ColumnData> getColumnDataList() {
		return this.columnDataList;
	}

	public void setColumnDataList(List<ColumnData> columnDataList) {
		// Because clear runs first, passing the list returned by getColumnDataList leaves it
		// empty.
		this.columnDataList.clear();
		if (null != columnDataList && !columnDataList.isEmpty()) {
			this.columnDataList.addAll(columnDataList);
		}
	}

	@Override
	public String getCacheKey() {
		return "list_" + this.categoryId;
	}
}
