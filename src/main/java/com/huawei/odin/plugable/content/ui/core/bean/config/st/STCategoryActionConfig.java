/*
 * Turns a JSON array config value into STCategoryActionBean entries. Each element string goes to
 * its own bean's parse, which also handles that element's nested filter.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class STCategoryActionConfig extends BaseConfigBean {
    private static final String TAG = "STCategoryActionConfig";

    private List<STCategoryActionBean> categoryActionBeanList;
    @Override
    protected void doParse(String configValue) {
        // A null or empty result leaves categoryActionBeanList untouched, which is null on a fresh
        // instance, so the getter may return null.
        List<String> configActionStrList = fromJsonArray(configValue);
        if (configActionStrList != null && !configActionStrList.isEmpty()) {
            // A new list on each call means re-parsing drops the previous actions instead of
            // adding to them.
            categoryActionBeanList = new ArrayList<>();
            for (String configActionStr : configActionStrList) {
                STCategoryActionBean categoryActionBean = new STCategoryActionBean();
                categoryActionBean.parse(configActionStr);
                categoryActionBeanList.add(categoryActionBean);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public List<STCategoryActionBean> getCategoryActionBeanList() {
        return categoryActionBeanList;
    }

    public void setCategoryActionBeanList(List<STCategoryActionBean> categoryActionBeanList) {
        this.categoryActionBeanList = categoryActionBeanList;
    }
}
