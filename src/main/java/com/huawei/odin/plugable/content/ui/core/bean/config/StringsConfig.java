/*
 * The strings themselves live in the MapConfigBean map, which parse fills. The language is a
 * separate private field that parsing never touches, so it has to be set by setLanguage.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

/**
 * The display strings of one language, by key.
 */
public class StringsConfig extends MapConfigBean {
    public static final String TAG = "StringsConfig";

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {
        super.doParse(configValue);
    }

    @Override
    public String toString() {
        // getAll supplies the map's contents for the printout.
        return "StringsConfig{" +
                "language='" + language + '\'' +
                ", strings=" + getAll() +
                '}';
    }
}
