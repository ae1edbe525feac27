/*
 * A year entry that keeps NamedPairBean's parsing unchanged and only supplies its own log tag.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

public class YearBean extends NamedPairBean {
    public static final String TAG = "YearBean";

    @Override
    public void doParse(String configValue) {
        super.doParse(configValue);
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
