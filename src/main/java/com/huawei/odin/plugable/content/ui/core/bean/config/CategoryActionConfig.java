/*
 * Holds the per-category action beans and finds one by category id with a linear scan. The first
 * bean whose id matches is returned. The result is null for a null id, a null or empty list, or no
 * match.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.List;

public class CategoryActionConfig extends BaseConfigBean {
    public static final String TAG = "STCategoryActionConfig";

    private List<CategoryActionBean> categoryActionList;

    public List<CategoryActionBean> getCategoryActionList() {
        return categoryActionList;
    }

    public void setCategoryActionList(List<CategoryActionBean> categoryActionList) {
        this.categoryActionList = categoryActionList;
    }

    public CategoryActionBean getCategoryActionById(String categoryId) {
        if (categoryId == null) {
            return null;
        }

        if (categoryActionList == null || categoryActionList.isEmpty()) {
            return null;
        }

        // Ids are compared with equals, so matching is exact and case-sensitive, and a bean with a
        // null id never matches.
        for (CategoryActionBean action : categoryActionList) {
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
        return "CategoryActionConfig{" +
                "categoryActionList=" + categoryActionList +
                '}';
    }

}
