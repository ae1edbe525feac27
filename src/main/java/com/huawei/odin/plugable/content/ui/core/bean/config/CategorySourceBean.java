/*
 * Data-source entry for one category: an id, a source name and one ArgsBean, all supplied through
 * setters. isFilter and isGenre compare the source with the literals "filter" and "genre", exactly
 * and case-sensitively.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

public class CategorySourceBean extends BaseConfigBean {
    public static final String TAG = "CategorySourceBean";

    private String id;

    private String source;

    private ArgsBean args;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * Putting the literal first in equals means a null source gives false instead of throwing.
     */
    public boolean isFilter() {
        return "filter".equals(source);
    }

    public boolean isGenre() {
        return "genre".equals(source);
    }

    @Override
    public void doParse(String configValue) {

    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public String toString() {
        return "CategorySourceBean{" +
                "id='" + id + '\'' +
                ", source='" + source + '\'' +
                ", args=" + args +
                '}';
    }

}
