/*
 * Builds a list of NamedPairBean language options from a JSON array config value, one bean per
 * element string. The language field is not touched by parsing; only its setter changes it.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.NamedPairBean;

import java.util.ArrayList;
import java.util.List;

public class VodFilterLangConfig extends BaseConfigBean {
    private static final String TAG = "VodFilterLangConfig";

    private String language;
    private List<NamedPairBean> langInfoList;

    @Override
    protected void doParse(String configValue) {
        // When the array yields null or no elements, langInfoList is left as it was, which is null
        // on a fresh instance, so getLangInfoList can return null.
        List<String> configStrList = fromJsonArray(configValue);
        if (configStrList != null && !configStrList.isEmpty()) {
            // Each parse starts a new list, so earlier language options are replaced, not added
            // to.
            langInfoList = new ArrayList<>();
            for (String configStr : configStrList) {
                NamedPairBean namedPairBean = new NamedPairBean();
                namedPairBean.parse(configStr);
                langInfoList.add(namedPairBean);
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<NamedPairBean> getLangInfoList() {
        return langInfoList;
    }

    public void setLangInfoList(List<NamedPairBean> langInfoList) {
        this.langInfoList = langInfoList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
