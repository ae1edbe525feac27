/*
 * Holds the per-category source beans, set through setCategorySourceList, and finds one by
 * category id with a linear scan. The first bean whose id matches wins. The result is null for a
 * null id, a null or empty list, or no match.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.List;

public class CategorySourceConfig extends BaseConfigBean {
    public static final String TAG = "CategorySourceConfig";

    private List<CategorySourceBean> categorySourceList;

    public List<CategorySourceBean> getCategorySourceList() {
        return categorySourceList;
    }

    public void setCategorySourceList(List<CategorySourceBean> categorySourceList) {
        this.categorySourceList = categorySourceList;
    }

    public CategorySourceBean getCategorySourceById(String categoryId) {
        if (categoryId == null) {
            return null;
        }

        if (categorySourceList == null || categorySourceList.isEmpty()) {
            return null;
        }

        for (CategorySourceBean action : categorySourceList) {
            // Ids are compared exactly with equals, and a bean with a null id never matches.
            if (categoryId.equals(action.getId())) {
                return action;
            }
        }

        return null;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {

    }

    @Override
    public String toString() {
        return "CategorySourceConfig{" +
                "categorySourceList=" + categorySourceList +
                '}';
    }

}
