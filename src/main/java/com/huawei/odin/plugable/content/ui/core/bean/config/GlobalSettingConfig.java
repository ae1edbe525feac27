/*
 * Holds two global settings, search and playlet, each given through its setter. toString prints
 * both and shows null for any setting that is not set.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

public class GlobalSettingConfig extends BaseConfigBean {

    private static final String TAG = "GlobalSettingConfig";

    /**
     * Search category ids by content kind (movie, series, playlet), read through the
     * SearchGlobalSetting getters.
     */
    private SearchGlobalSetting searchGlobalSetting;

    /**
     * Playlet category ids, parsed from comma-separated text.
     */
    private PlayletGlobalSetting playletGlobalSetting;

    public SearchGlobalSetting getSearchGlobalSetting() {
        return searchGlobalSetting;
    }

    public void setSearchGlobalSetting(SearchGlobalSetting searchGlobalSetting) {
        this.searchGlobalSetting = searchGlobalSetting;
    }

    public PlayletGlobalSetting getPlayletGlobalSetting() {
        return playletGlobalSetting;
    }

    public void setPlayletGlobalSetting(PlayletGlobalSetting playletGlobalSetting) {
        this.playletGlobalSetting = playletGlobalSetting;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {

    }

    @Override
    public String toString() {
        return "GlobalSettingConfig{" +
                "searchGlobalSetting=" + searchGlobalSetting +
                ", playletGlobalSetting=" + playletGlobalSetting +
                '}';
    }
}
