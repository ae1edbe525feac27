/*
 * Holds the tab list of a container in the layout config. The list object belongs to this
 * instance: setTabDataList replaces its contents, not the reference, and the cache key is the
 * category id kept in the base class.
 */
package com.huawei.odin.plugable.content.ui.core.bean.data;

import java.util.ArrayList;
import java.util.List;

public class ContainerData extends BaseData {
	private List<TabData> tabDataList = new ArrayList<TabData>();
	
	/**
	 * 通过key获取一个tabData.
	 * @param key 这tabData的key
	 * @return tabData
	 */
	public TabData getTabDataByKey(String key){
		if(null == key){
			return null;
		}
		TabData tabData = null;
		if(!tabDataList.isEmpty()){
			for(TabData data : tabDataList){
				if(data.equals(key)){
					tabData = data;
					break;
				}
			}
		}
		return tabData;
	}
	
	/**
	 * A null or empty argument leaves the list empty.
	 */
	public void setTabDataList(List<TabData> tabDataList) {
		this.tabDataList.clear();
		if(null != tabDataList && !tabDataList.isEmpty()){
			this.tabDataList.addAll(tabDataList);
		}
	}

	public List<TabData> getTabDataList() {
		return tabDataList;
	}

	@Override
	public String getCacheKey() {
		return getCategoryId();
	}
	

}
