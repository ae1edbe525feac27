/*
 * Search category ids by content kind, parsed as a JSON object through MapConfigBean. The getters
 * read the keys "movie", "series" and "playlet" and return null when a key is absent.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

public class SearchGlobalSetting extends MapConfigBean {
    public static final String TAG = "SearchGlobalSetting";

    public String getMovieCategoryId() {
        return getStringValue("movie");
    }

    public String getSeriesCategoryId() {
        return getStringValue("series");
    }

    public String getPlayletCategoryId() {
        return getStringValue("playlet");
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {
        super.doParse(configValue);
    }
}
