package com.huawei.odin.plugable.content.ui.core.bean.data;

import java.io.Serializable;

/**
 * Data info map the category info in the layout config.
 */
public abstract class BaseData implements Serializable{
	/**
	 * ColumnData and ListData override the category id accessors with their own field, so for them
	 * this field is never set through those setters.
	 */
	private String categoryId;	
	private LayoutStyle layoutStyle;
	//The cache key of parent view. 
	private String parentCacheKey;
	/**
	 * Only stored and returned here; nothing in these classes reads it.
	 */
	private boolean isCacheData;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	
	public LayoutStyle getLayoutStyle() {
		return layoutStyle;
	}

	public void setLayoutStyle(LayoutStyle layoutStyle) {
		this.layoutStyle = layoutStyle;
	}

	/**
	 * Get the parent cache key.
	 * 
	 * @return parent cache key
	 */
	public String getParentCacheKey() {
		return parentCacheKey;
	}

	public void setParentCacheKey(String parentCacheKey) {
		this.parentCacheKey = parentCacheKey;
	}
	
	public boolean isCacheData() {
		return isCacheData;
	}

	public void setCacheData(boolean isCacheData) {
		this.isCacheData = isCacheData;
	}

	/**
	 * Get the cache key of this view.
	 * 
	 * @return cache key
	 * 
	 */
	public abstract String getCacheKey();		
}
