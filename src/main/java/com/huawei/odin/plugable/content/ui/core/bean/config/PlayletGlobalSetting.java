/*
 * Holds playlet category ids taken from a comma-separated string, so "a,b,c" becomes [a, b, c].
 * Items are not trimmed, so "a, b" keeps " b" with its leading space.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.Arrays;
import java.util.List;

public class PlayletGlobalSetting extends BaseConfigBean {
    public static final String TAG = "PlayletGlobalSetting";

    private List<String> categoryIdList;

    @Override
    public void doParse(String configValue) {
        if (configValue != null) {
            // split drops trailing empty pieces, so "a,b," gives two ids and "," gives none, which
            // leaves the list unchanged. An empty string gives one empty id. Arrays.asList returns
            // a fixed-size list.
            String[] categoryIds = configValue.split(",");
            if (categoryIds != null && categoryIds.length != 0) {
                categoryIdList = Arrays.asList(categoryIds);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public List<String> getCategoryIdList() {
        return categoryIdList;
    }

    public void setCategoryIdList(List<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    @Override
    public String toString() {
        return "PlayletGlobalSetting{" +
                "categoryIdList=" + categoryIdList +
                '}';
    }
}
