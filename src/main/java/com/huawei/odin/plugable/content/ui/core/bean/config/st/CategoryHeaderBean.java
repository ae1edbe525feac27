/*
 * Read-only view of one category header, taken from the lower-case keys "categoryid", "bannerid",
 * "genre" and "scope" of the map store. This class adds no setters; CategoryHeaderConfig fills
 * each instance by calling parse on one array element.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class CategoryHeaderBean extends MapConfigBean {
    private static final String TAG = "CategoryHeaderBean";
    private String categoryId;
    private String bannerId;
    private String genre;
    private String scope;

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public String getCategoryId() {
        return getStringValue("categoryid");
    }

    public String getBannerId() {
        return getStringValue("bannerid");
    }

    public String getGenre() {
        return getStringValue("genre");
    }

    public String getScope() {
        return getStringValue("scope");
    }

}
