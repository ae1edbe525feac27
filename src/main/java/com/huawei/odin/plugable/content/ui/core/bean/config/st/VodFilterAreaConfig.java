/*
 * Turns a JSON array config value into a list of NamedPairBean area options, one per element
 * string. language is not set by parsing, only through its setter.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.NamedPairBean;

import java.util.ArrayList;
import java.util.List;

public class VodFilterAreaConfig extends BaseConfigBean {
    private static final String TAG = "VodFilterAreaConfig";

    private String language;
    private List<NamedPairBean> areaInfoList;

    @Override
    protected void doParse(String configValue) {
        // If fromJsonArray gives null or an empty list, areaInfoList keeps its prior value, which
        // is null on a fresh instance, so getAreaInfoList can return null.
        List<String> configStrList = fromJsonArray(configValue);
        if (configStrList != null && !configStrList.isEmpty()) {
            // The list is rebuilt on each call, so a repeated parse replaces the area entries
            // rather than adding more.
            areaInfoList = new ArrayList<>();
            for (String configStr : configStrList) {
                NamedPairBean namedPairBean = new NamedPairBean();
                namedPairBean.parse(configStr);
                areaInfoList.add(namedPairBean);
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<NamedPairBean> getAreaInfoList() {
        return areaInfoList;
    }

    public void setAreaInfoList(List<NamedPairBean> areaInfoList) {
        this.areaInfoList = areaInfoList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
