package com.huawei.odin.plugable.content.ui.core.bean.config;

/**
 * A name and its value, read from the keys "name" and "value".
 */
public class NamedPairBean extends MapConfigBean {
    private static final String TAG = "NamedPairBean";

    public String getName() {
        return getStringValue("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public String getValue() {
        return getStringValue("value");
    }

    public void setValue(String value) {
        put("value", value);
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
