/*
 * One browse-category entry kept in the MapConfigBean key/value store. Each getter reads and each
 * setter writes a fixed lower-case key, so values from parsing and values set by hand live in the
 * same map.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class BrowseCategoryBean extends MapConfigBean {
    private static final String TAG = "BrowseCategoryBean";

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    /**
     * Uses the key "categoryid", all lower case. The getter and setter must spell each key the
     * same way, or a value written by one is not seen by the other.
     */
    public String getCategoryId() {
        return getStringValue("categoryid");
    }

    public void setCategoryId(String categoryId) {
        put("categoryid", categoryId);
    }

    public String getLayout() {
        return getStringValue("layout");
    }

    public void setLayout(String layout) {
        put("layout", layout);
    }

    public String getAction() {
        return getStringValue("action");
    }

    public void setAction(String action) {
        put("action", action);
    }

    public String getContentPoolId() {
        return getStringValue("contentpoolid");
    }

    public void setContentPoolId(String contentPoolId) {
        put("contentpoolid", contentPoolId);
    }
}
