/*
 * Parses a JSON array config value into NamedPairBean genre options, each array element parsed by
 * its own bean. The language field is separate from that flow and is changed only through
 * setLanguage.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.NamedPairBean;

import java.util.ArrayList;
import java.util.List;

public class VodFilterGenreConfig extends BaseConfigBean {
    private static final String TAG = "VodFilterGenreConfig";

    private String language;
    private List<NamedPairBean> genreInfoList;

    @Override
    protected void doParse(String configValue) {
        // A null or empty result leaves genreInfoList as it was, which is null on a fresh
        // instance, so getGenreInfoList may return null.
        List<String> genreConfigStrList = fromJsonArray(configValue);
        if (genreConfigStrList != null && !genreConfigStrList.isEmpty()) {
            // A new list is made on each call, so a second parse discards the earlier genres
            // instead of adding to them.
            genreInfoList = new ArrayList<>();
            for (String genreConfigStr : genreConfigStrList) {
                NamedPairBean namedPairBean = new NamedPairBean();
                namedPairBean.parse(genreConfigStr);
                genreInfoList.add(namedPairBean);
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<NamedPairBean> getGenreInfoList() {
        return genreInfoList;
    }

    public void setGenreInfoList(List<NamedPairBean> genreInfoList) {
        this.genreInfoList = genreInfoList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
