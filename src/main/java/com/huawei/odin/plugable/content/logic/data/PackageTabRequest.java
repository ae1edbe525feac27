package com.huawei.odin.plugable.content.logic.data;

/**
 * The request for the categories of one package tab.
 */
public class PackageTabRequest {

	private String tabId;

	public String getTabId() {
		return tabId;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	@Override
	public String toString() {
		return "PackageTabRequest{" + "tabId='" + tabId + '\'' + '}';
	}
}
