/*
 * Converts a JSON array config value into NamedPairBean sort-order options, one per element
 * string, each parsed on its own. language stays outside parsing and is handled only by its
 * accessors.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.NamedPairBean;

import java.util.ArrayList;
import java.util.List;

public class VodFilterOrderConfig extends BaseConfigBean {
    private static final String TAG = "VodFilterOrderConfig";

    private String language;
    private List<NamedPairBean> orderInfoList;

    @Override
    protected void doParse(String configValue) {
        // A null or empty array result leaves orderInfoList unchanged, which is null on a fresh
        // instance, so getOrderInfoList may return null.
        List<String> configStrList = fromJsonArray(configValue);
        if (configStrList != null && !configStrList.isEmpty()) {
            // A new list is made on each call, so parsing again replaces the earlier order
            // options.
            orderInfoList = new ArrayList<>();
            for (String configStr : configStrList) {
                NamedPairBean namedPairBean = new NamedPairBean();
                namedPairBean.parse(configStr);
                orderInfoList.add(namedPairBean);
            }
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<NamedPairBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<NamedPairBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }
}
