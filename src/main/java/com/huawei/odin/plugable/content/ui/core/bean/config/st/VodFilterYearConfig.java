/*
 * Turns a JSON array config value into YearInfoBean year-range options, one per element string.
 * Each bean keeps its name, start and end as strings. language is set only through its setter.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class VodFilterYearConfig extends BaseConfigBean {
    private static final String TAG = "VodFilterYearConfig";

    private String language;
    private List<YearInfoBean> yearInfoList;

    @Override
    protected void doParse(String configValue) {
        // When fromJsonArray gives null or an empty list, yearInfoList keeps its earlier value,
        // which is null on a fresh instance, so the getter may return null.
        List<String> configStrList = fromJsonArray(configValue);
        if (configStrList != null && !configStrList.isEmpty()) {
            // Rebuilt on each call, so a repeated parse replaces the year ranges rather than
            // adding to them.
            yearInfoList = new ArrayList<>();
            for (String configStr : configStrList) {
                YearInfoBean yearInfoBean = new YearInfoBean();
                yearInfoBean.parse(configStr);
                yearInfoList.add(yearInfoBean);
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<YearInfoBean> getYearInfoList() {
        return yearInfoList;
    }

    public void setYearInfoList(List<YearInfoBean> yearInfoList) {
        this.yearInfoList = yearInfoList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
