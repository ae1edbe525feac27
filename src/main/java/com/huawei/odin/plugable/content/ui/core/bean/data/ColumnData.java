/*
 * Describes one column of the layout config, holding title, body and foot parts. It keeps its own
 * categoryId, which the overridden accessors read and write instead of the base field, and the
 * cache key is built from it.
 */
package com.huawei.odin.plugable.content.ui.core.bean.data;

/**
 * Data info map the column info in the layout config.
 */
public class ColumnData extends BaseData {
	private String categoryId;
	private TitleData titleData;
	private BodyData bodyData;
	private FootData footData;
	
	@Override
	public String getCategoryId() {
		return categoryId;
	}
	@Override
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public TitleData getTitleData() {
		return titleData;
	}
	public void setTitleData(TitleData titleData) {
		this.titleData = titleData;
	}
	public BodyData getBodyData() {
		return bodyData;
	}
	public void setBodyData(BodyData bodyData) {
		this.bodyData = bodyData;
	}
	public FootData getFootData() {
		return footData;
	}
	public void setFootData(FootData footData) {
		this.footData = footData;
	}
	
	/**
	 * Example: categoryId "12" gives "column_12", and an unset id gives "column_null".
	 */
	@Override
	public String getCacheKey() {
		return "column_" + categoryId;
	}	
}
