/*
 * Holds a content-source name and a list of per-source setting beans, filled through the setters,
 * and answers two questions about them: which setting bean has a given id, and whether the source
 * is the filter source.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.List;

public class SourceSettingConfig extends BaseConfigBean {
    public static final String TAG = "SourceSettingConfig";

    // 内容源
    private String source;

    // 内容源设置bean
    private List<SourceSettingBean> sourceSettingList;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<SourceSettingBean> getSourceSettingList() {
        return sourceSettingList;
    }

    public void setSourceSettingList(List<SourceSettingBean> sourceSettingList) {
        this.sourceSettingList = sourceSettingList;
    }

    /**
     * Scans the list in order and returns the first bean whose getId() equals id, so with
     * duplicate ids the earliest wins. A null id, a null or empty list, or no match returns null.
     * Example: ids [a, b, a] with id "a" returns the element at index 0.
     */
    public SourceSettingBean getCategorySourceById(String id) {
        if (id == null) {
            return null;
        }

        if (sourceSettingList != null && !sourceSettingList.isEmpty()) {
            for (SourceSettingBean sourceSettingBean : sourceSettingList) {
                if (id.equals(sourceSettingBean.getId())) {
                    return sourceSettingBean;
                }
            }
        }
        return null;
    }

    /**
     * 内容源是否为过滤
     *
     * @return true 代表内容源为过滤
     */
    public boolean isFilter() {
        // The literal sits on the left so a null source gives false instead of throwing.
        return "filter".equals(source);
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
        return "SourceSettingConfig{" +
                "source='" + source + '\'' +
                ", sourceSettingList=" + sourceSettingList +
                '}';
    }
}
