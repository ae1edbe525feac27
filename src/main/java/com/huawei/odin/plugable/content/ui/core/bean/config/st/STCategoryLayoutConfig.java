/*
 * Turns a JSON array config value into STCategoryLayoutBean entries, one per element string. Each
 * element is parsed by its own bean into that bean's map store.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class STCategoryLayoutConfig extends BaseConfigBean {
    private static final String TAG = "STCategoryLayoutConfig";

    private List<STCategoryLayoutBean> categoryLayoutBeanList;
    @Override
    protected void doParse(String configValue) {
        // When fromJsonArray yields null or nothing, the field is left alone, which is null on a
        // fresh instance, so getCategoryLayoutBeanList can return null.
        List<String> configLayoutStrList = fromJsonArray(configValue);
        if (configLayoutStrList != null && !configLayoutStrList.isEmpty()) {
            // A new list is built on each parse, so earlier layouts are replaced rather than added
            // to.
            categoryLayoutBeanList = new ArrayList<>();
            for (String configLayoutStr : configLayoutStrList) {
                STCategoryLayoutBean categoryLayoutBean = new STCategoryLayoutBean();
                categoryLayoutBean.parse(configLayoutStr);
                categoryLayoutBeanList.add(categoryLayoutBean);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public List<STCategoryLayoutBean> getCategoryLayoutBeanList() {
        return categoryLayoutBeanList;
    }

    public void setCategoryLayoutBeanList(List<STCategoryLayoutBean> categoryLayoutBeanList) {
        this.categoryLayoutBeanList = categoryLayoutBeanList;
    }
}
