/*
 * Parses a JSON array config value into CategoryHeaderBean entries, one per element string. The
 * language field plays no part in parsing and is only set and read through its accessors.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryHeaderConfig extends BaseConfigBean {
    private static final String TAG = "CategoryHeaderConfig";

    private String language;

    private List<CategoryHeaderBean> categoryHeaderBeanList;

    @Override
    protected void doParse(String configValue) {
        // A null or empty result leaves the list field as it was, which is null on a fresh
        // instance, so getCategoryHeaderBeanList may return null.
        List<String> configHeaderStrList = fromJsonArray(configValue);
        if (configHeaderStrList != null && !configHeaderStrList.isEmpty()) {
            // A fresh list is made on each call, so a second parse replaces the entries rather
            // than extending them.
            categoryHeaderBeanList = new ArrayList<>();
            for (String configHeaderStr : configHeaderStrList) {
                CategoryHeaderBean categoryHeaderBean = new CategoryHeaderBean();
                categoryHeaderBean.parse(configHeaderStr);
                categoryHeaderBeanList.add(categoryHeaderBean);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<CategoryHeaderBean> getCategoryHeaderBeanList() {
        return categoryHeaderBeanList;
    }

    public void setCategoryHeaderBeanList(List<CategoryHeaderBean> categoryHeaderBeanList) {
        this.categoryHeaderBeanList = categoryHeaderBeanList;
    }
}
