/*
 * Parses a JSON array of layout objects into CategoryLayoutBean entries, each of which parses its
 * own object. It offers lookup by category id and an update that merges new arguments into a
 * category's first args entry. Both operations scan in list order and act on the first bean whose
 * id matches.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import com.elrotec.framework.plugable.Logger;

import java.util.ArrayList;
import java.util.List;

public class CategoryLayoutConfig extends BaseConfigBean {
    public static final String TAG = "STCategoryLayoutConfig";

    private List<CategoryLayoutBean> categoryLayoutList;

    public List<CategoryLayoutBean> getCategoryLayoutList() {
        return categoryLayoutList;
    }

    public void setCategoryLayoutList(List<CategoryLayoutBean> categoryLayoutList) {
        this.categoryLayoutList = categoryLayoutList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {
        List<String> layoutBeans = fromJsonArray(configValue);
        // If fromJsonArray yields null, the existing list is kept; otherwise it is replaced by a
        // new one.
        if (layoutBeans != null) {
            categoryLayoutList = new ArrayList<>();

            for (String layoutBean : layoutBeans) {
                CategoryLayoutBean bean = new CategoryLayoutBean();
                bean.doParse(layoutBean);

                categoryLayoutList.add(bean);
            }
        }
    }

    public CategoryLayoutBean getCategoryLayoutById(String categoryId) {
        if (categoryId == null) {
            return null;
        }

        if (categoryLayoutList == null || categoryLayoutList.isEmpty()) {
            return null;
        }

        for (CategoryLayoutBean layout : categoryLayoutList) {
            if (categoryId.equals(layout.getId())) {
                return layout;
            }
        }

        return null;
    }

    /**
     * Only the first matching layout is updated, because of the break. Through addFirstArg the
     * args become its first entry or are merged into it. A null id, null args or an empty list
     * does nothing, and a missing id is only logged.
     */
    public void updateArgsById(String categoryId, ArgsBean args) {
        if (categoryId == null || args == null) {
            return;
        }

        if (categoryLayoutList == null || categoryLayoutList.isEmpty()) {
            return;
        }

        boolean foundCategoryId = false;
        for (CategoryLayoutBean layout : categoryLayoutList) {
            if (categoryId.equals(layout.getId())) {
                Logger.i(TAG, "found category id to update args: " + categoryId);
                layout.addFirstArg(args);
                foundCategoryId = true;
                break;
            }
        }

        if (!foundCategoryId) {
            Logger.i(TAG, "no category id found to update args: " + categoryId);
        }
    }

    @Override
    public String toString() {
        return "CategoryLayoutConfig{" +
                "categoryLayoutList=" + categoryLayoutList +
                '}';
    }

}
