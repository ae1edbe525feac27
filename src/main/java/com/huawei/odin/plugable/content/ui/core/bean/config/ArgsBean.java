/*
 * Key/value arguments for a category, read from a JSON object through MapConfigBean parsing, with
 * getters for known keys such as name, id, scope and url. The flag getters treat only the exact
 * string "1" as true; an absent or empty value, or anything else such as "true", gives false.
 * merge copies another bean's entries over this one.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import com.elrotec.framework.utils.StringUtil;

import java.util.Map;

public class ArgsBean extends MapConfigBean {
    private static final String TAG = "ArgsBean";

    /**
     * Entries from another overwrite keys of the same name here, and keys found only in this bean
     * stay. For example, {id:1, tab:a} merged with {tab:b} gives {id:1, tab:b}. getAll returns a
     * copy, so another is left unchanged.
     */
    public void merge(ArgsBean another) {
        if (another != null) {
            Map anotherMap = another.getAll();
            this.putAll(anotherMap);
        }
    }

    public String getName() {
        return getStringValue("name");
    }

    public String getId() {
        return getStringValue("id");
    }

    public String getLogo() {
        return getStringValue("logo");
    }

    public boolean isRefresh() {
        String value = getStringValue("refresh");
        return StringUtil.isEmpty(value) ? false : value.equals("1");
    }

    public boolean isMore() {
        String value = getStringValue("more");
        return StringUtil.isEmpty(value) ? false : value.equals("1");
    }

    public boolean isVas() {
        String value = getStringValue("vas");
        return StringUtil.isEmpty(value) ? false : value.equals("1");
    }

    public boolean isPlaylet() {
        String value = getStringValue("playlet");
        return StringUtil.isEmpty(value) ? false : value.equals("1");
    }

    public boolean isBatch() {
        String value = getStringValue("batch");
        return StringUtil.isEmpty(value) ? false : value.equals("1");
    }

    public String getScope() {
        return getStringValue("scope");
    }

    public String getGenre() {
        return getStringValue("genre");
    }

    public String getArea() {
        return getStringValue("area");
    }

    public String getYear() {
        return getStringValue("year");
    }

    public String getLang() {
        return getStringValue("lang");
    }

    public String getOrder() {
        return getStringValue("order");
    }

    public String getTab() {
        return getStringValue("tab");
    }

    public String getUrl() {
        return getStringValue("url");
    }

    /**
     * Reads the key "bannerid", not "banner".
     */
    public String getBanner() {
        return getStringValue("bannerid");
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
