/*
 * A name and value config bean, parsed as its parent does, whose parse failure warnings are tagged
 * GenreBean.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

public class GenreBean extends NamedPairBean {
    public static final String TAG = "GenreBean";

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {
        super.doParse(configValue);
    }
}
