/*
 * A config bean for a category action: an id, an action name and an ArgsBean of arguments, filled
 * by setters, with TAG as its log tag.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

/**
 * Fields are set only through setters; doParse leaves them unchanged.
 */
public class CategoryActionBean extends BaseConfigBean {
    public static final String TAG = "CategoryActionBean";

    private String id;

    private String action;

    private ArgsBean args;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * The body is empty, so parse does nothing for non-empty text, cannot fail and never logs a
     * failure for this bean.
     */
    @Override
    public void doParse(String configValue) {

    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public String toString() {
        // An unset field prints as null, and args is printed through ArgsBean's toString.
        return "CategoryActionBean{" +
                "id='" + id + '\'' +
                ", action='" + action + '\'' +
                ", args=" + args +
                '}';
    }

}
