/*
 * Holds the filter choices of one scope: an id, the scope, and one list each for genres, areas,
 * languages, orders and years. All of it is set from outside through setters. It is a
 * BaseConfigBean only so that it shares the base class's parse entry point and log tag.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.List;

/**
 * The filters offered within one scope (a catalog id). Fields are set only through setters;
 * doParse leaves them unchanged.
 */
public class SourceSettingBean extends BaseConfigBean {
    public static final String TAG = "SourceSettingBean";

    private String id;

    /**
     * The scope holds the catalog id that the filters below belong to.
     */
    private String scope;

    /**
     * Each GenreBean is a name and value pair read from the keys "name" and "value". This list and
     * the four below are stored as given, without copies, and are null until they are set.
     */
    private List<GenreBean> genreList;

    private List<AreaBean> areaList;

    private List<LangBean> langList;

    private List<OrderBean> orderList;

    private List<YearBean> yearList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<GenreBean> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<GenreBean> genreList) {
        this.genreList = genreList;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    public List<LangBean> getLangList() {
        return langList;
    }

    public void setLangList(List<LangBean> langList) {
        this.langList = langList;
    }

    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBean> orderList) {
        this.orderList = orderList;
    }

    public List<YearBean> getYearList() {
        return yearList;
    }

    public void setYearList(List<YearBean> yearList) {
        this.yearList = yearList;
    }

    /**
     * The body is empty, so parse never changes any field and never logs a failure for this bean.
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
        // Each list is printed through its elements' own toString, and a list that was never set
        // prints as null.
        return "SourceSettingBean{" +
                "id='" + id + '\'' +
                ", scope='" + scope + '\'' +
                ", genreList=" + genreList +
                ", areaList=" + areaList +
                ", langList=" + langList +
                ", orderList=" + orderList +
                ", yearList=" + yearList +
                '}';
    }
}
