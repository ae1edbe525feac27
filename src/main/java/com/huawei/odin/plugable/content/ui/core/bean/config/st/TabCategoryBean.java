/*
 * Pairs the "tab" value with the "categoryid" and "categoryname" values, all read from the map
 * store under lower-case keys. This class defines no setters.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class TabCategoryBean extends MapConfigBean {
    private static final String TAG = "TabCategoryBean";

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public String getTab() {
        return getStringValue("tab");
    }

    public String getCategoryId() {
        return getStringValue("categoryid");
    }

    public String getCategoryName() {
        return getStringValue("categoryname");
    }
}
