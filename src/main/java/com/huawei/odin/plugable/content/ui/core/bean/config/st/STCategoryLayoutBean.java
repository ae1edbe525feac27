/*
 * Layout settings for one category, read from the lower-case keys "categoryid", "layout" and
 * "refresh" of the map store. refresh comes back as a raw string and is not turned into a number
 * or flag.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class STCategoryLayoutBean extends MapConfigBean {
    private static final String TAG = "STCategoryLayoutBean";

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public String getCategoryId() {
        return getStringValue("categoryid");
    }

    public String getLayout() {
        return getStringValue("layout");
    }

    public String getRefresh() {
        return getStringValue("refresh");
    }
}
