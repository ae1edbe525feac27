/*
 * One category action read from a JSON object. doParse copies the "categoryid", "scope", "order"
 * and "switch" entries into fields. When a "filter" entry is present, that string is parsed into a
 * nested FilterBean. Unlike the map-backed beans, these values live in plain fields, so the
 * setters change only this object.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.Map;

public class STCategoryActionBean extends BaseConfigBean {
    private static final String TAG = "STCategoryActionBean";

    private String categoryId;
    private String switchParam;
    private String scope;
    private String order;
    private FilterBean filterBean;


    @Override
    protected void doParse(String configValue) {
        // A null map leaves every field as it was. A missing key sets its field to null, because
        // Map.get returns null for an absent key.
        Map<String, String> valueMap = this.fromJsonObject(configValue);
        if (valueMap != null) {
            categoryId = valueMap.get("categoryid");
            scope = valueMap.get("scope");
            order = valueMap.get("order");
            switchParam = valueMap.get("switch");
            String filterStr = valueMap.get("filter");
            // Without a "filter" entry, filterBean is not reset, so it keeps any earlier value,
            // which is null on a fresh instance.
            if (filterStr != null) {
                filterBean = new FilterBean();
                filterBean.parse(filterStr);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSwitchParam() {
        return switchParam;
    }

    public void setSwitchParam(String switchParam) {
        this.switchParam = switchParam;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public FilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }
}
