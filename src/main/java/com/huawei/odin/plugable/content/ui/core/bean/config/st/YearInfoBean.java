/*
 * One year-range option for the year filter. name, start and end are stored as strings under the
 * lower-case keys "name", "start" and "end" of the map store, and each setter writes the same key
 * its getter reads. start and end are never turned into numbers here.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;

public class YearInfoBean extends MapConfigBean {
    private static final String TAG = "YearInfoBean";

    public String getName() {
        return getStringValue("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public String getStart() {
        return getStringValue("start");
    }

    public void setStart(String start) {
        put("start", start);
    }

    public String getEnd() {
        return getStringValue("end");
    }

    public void setEnd(String end) {
        put("end", end);
    }


    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
