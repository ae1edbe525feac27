/*
 * Holds one tab id with its list of categories, through plain getters and setters.
 */
package com.huawei.odin.plugable.content.logic.data;

import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;

/**
 * The categories that one package tab holds, as the server returned them.
 */
public class PackageTabInfo {

	private String tabId;

	/**
	 * Stored as given, without a copy, and null until it is set.
	 */
	private List<Category> categoryList;

	public String getTabId() {
		return tabId;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	@Override
	public String toString() {
		// Each category is printed through its own toString.
		return "PackageTabInfo{" + "tabId='" + tabId + '\'' + ", categoryList=" + categoryList + '}';
	}
}
