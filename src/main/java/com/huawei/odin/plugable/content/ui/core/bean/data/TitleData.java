package com.huawei.odin.plugable.content.ui.core.bean.data;

/**
 * Data info map the title of a column: the name of its category.
 */
public class TitleData extends BaseData {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getCacheKey() {
		return null;
	}
}
