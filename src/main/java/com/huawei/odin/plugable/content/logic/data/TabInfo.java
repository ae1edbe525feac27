/*
 * Holds one tab's id, type and ordered category list. Equality compares id, type and each
 * category's id and name in order. The copy helpers build a new list but share the Category
 * objects. deepCopyTabInfo builds its copy through deepCopyTabCategoryList, so changing the copy's
 * list leaves the source list untouched.
 */
package com.huawei.odin.plugable.content.logic.data;

import com.huawei.videocloud.framework.utils.ArrayUtils;
import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.ArrayList;
import java.util.List;

public class TabInfo {

	private String tabId;

	private TAB_TYPE tabType;

	private List<Category> tabCategoryList;// tab下分类集合

	public String getTabId() {
		return tabId;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	public TAB_TYPE getTabType() {
		return tabType;
	}

	public void setTabType(TAB_TYPE tabType) {
		this.tabType = tabType;
	}

	public List<Category> getTabCategoryList() {
		return tabCategoryList;
	}

	/**
	 * 复制List，元素对象本身不复制
	 * @return 复制后的List
	 */
	public List<Category> deepCopyTabCategoryList() {
		// Always returns a fresh non-null list, and a null or empty source gives an empty one, so
		// callers can add to it without null checks.
		List<Category> deepCopyList = new ArrayList<Category>();
		if (!ArrayUtils.isEmpty(tabCategoryList)) {
			deepCopyList.addAll(tabCategoryList);
		}
		return deepCopyList;
	}

	public void setTabCategoryList(List<Category> tabCategoryList) {
		this.tabCategoryList = tabCategoryList;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null || !(object instanceof TabInfo)) {
			return false;
		}

		if (object == this) {
			return true;
		}

		TabInfo compareObject = (TabInfo) object;
		// This tabId must be non-null or equals throws NullPointerException. Types are compared by
		// reference, which is enough for enum constants.
		if (!this.tabId.equals(compareObject.getTabId()) || (this.tabType != compareObject.getTabType())) {
			return false;
		}

		// Null and empty lists count as equal. If this list has items, the other must match in
		// size and order; if not, the other must also be null or empty.
		if (!(this.tabCategoryList == null || this.tabCategoryList.isEmpty())) {
			if (compareObject.getTabCategoryList() == null
					|| (compareObject.getTabCategoryList().isEmpty()) || this.tabCategoryList.size() != compareObject.getTabCategoryList().size()) {
				return false;
			}

			// 按顺序比较每个分类的id和名称
			for (int i = 0; i < this.tabCategoryList.size(); i++) {
				Category srcCategory = this.tabCategoryList.get(i);
				Category dstCategory = compareObject.getTabCategoryList().get(i);
				// Only id and name are compared, so categories that differ in other fields still
				// match. A null id or name on this side throws.
				if (!((srcCategory.getId().equals(dstCategory.getId())) && (srcCategory.getName().equals(dstCategory
						.getName())))) {
					return false;
				}
			}
		} else {
			if (!(compareObject.getTabCategoryList() == null || (compareObject.getTabCategoryList().isEmpty()))) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 复制这个对象，生成一个新的tabInfo以及一个新的List
	 * List中的Category元素不复制
	 * @param inputTabInfo 被拷贝的对象
	 * @return 复制后的对象
	 */
	public static TabInfo deepCopyTabInfo(TabInfo inputTabInfo) {
		TabInfo tabInfo = new TabInfo();
		tabInfo.setTabId(inputTabInfo.getTabId());
		tabInfo.setTabCategoryList(inputTabInfo.deepCopyTabCategoryList());
		tabInfo.setTabType(inputTabInfo.getTabType());
		return tabInfo;
	}

	/**
	 * 配置tab类型
	 */
	public enum TAB_TYPE {
		TAB_SINGLE, TAB_PACKAGE
	}
	
	@Override
	public String toString() {
		return "TabInfo{" + "tabId='" + tabId + '\'' + ", tabType=" + tabType + ", tabCategoryList=" + tabCategoryList + '}';
	}
}
