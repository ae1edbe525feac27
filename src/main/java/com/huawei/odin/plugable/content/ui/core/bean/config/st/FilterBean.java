/*
 * Filter criteria for a category action, read from the lower-case keys "genre", "area", "year" and
 * "lang" of the map store. STCategoryActionBean builds one from its "filter" value.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class FilterBean extends MapConfigBean {
    private static final String TAG = "FilterBean";

    @Override
    protected String getLogTAG() {
        return TAG;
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
}
