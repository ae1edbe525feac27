/*
 * Parses a JSON array config value into TabCategoryBean entries, one per element string. language
 * is separate from parsing and is handled only by its getter and setter.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class TabCategoryConfig extends BaseConfigBean {
    private static final String TAG = "TabCategoryConfig";
    private String language;

    private List<TabCategoryBean> tabCategoryBeanList;

    @Override
    protected void doParse(String configValue) {
        // A null or empty array result leaves tabCategoryBeanList unchanged, which is null on a
        // fresh instance, so the getter may return null.
        List<String> configTabCategoryStrList = fromJsonArray(configValue);
        if (configTabCategoryStrList != null && !configTabCategoryStrList.isEmpty()) {
            // A fresh list is made on each parse, so calling it twice keeps only the second set of
            // tab entries.
            tabCategoryBeanList = new ArrayList<>();
            for (String configTabCategoryStr : configTabCategoryStrList) {
                TabCategoryBean categoryTabBean = new TabCategoryBean();
                categoryTabBean.parse(configTabCategoryStr);
                tabCategoryBeanList.add(categoryTabBean);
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

    public List<TabCategoryBean> getTabCategoryBeanList() {
        return tabCategoryBeanList;
    }

    public void setTabCategoryBeanList(List<TabCategoryBean> tabCategoryBeanList) {
        this.tabCategoryBeanList = tabCategoryBeanList;
    }
}
