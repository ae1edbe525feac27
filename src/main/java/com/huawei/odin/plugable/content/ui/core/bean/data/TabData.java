package com.huawei.odin.plugable.content.ui.core.bean.data;

/**
 * Data info map one tab of a container. Tabs are told apart by identity, so equals is not
 * overridden.
 */
public class TabData extends BaseData {
	private String name;
	private String logo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public String getCacheKey() {
		return null;
	}
}
