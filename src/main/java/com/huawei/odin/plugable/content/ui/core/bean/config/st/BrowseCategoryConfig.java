/*
 * Turns a JSON array config value into a list of BrowseCategoryBean, one per array element. Each
 * element string is handed to its own bean's parse.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config.st;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;

import java.util.ArrayList;
import java.util.List;

public class BrowseCategoryConfig extends BaseConfigBean {
    private static final String TAG = "BrowseCategoryConfig";

    private List<BrowseCategoryBean> browseCategoryBeanList;

    @Override
    protected void doParse(String configValue) {
        // When fromJsonArray gives null or an empty list, the field is not touched. It stays null
        // on a fresh instance, so getBrowseCategoryBeanList can return null.
        List<String> browseCategoryStrList = fromJsonArray(configValue);
        if (browseCategoryStrList != null && !browseCategoryStrList.isEmpty()) {
            // A new list is made on each call, so parsing again replaces the earlier entries
            // instead of adding to them.
            browseCategoryBeanList = new ArrayList<>();
            for (String configActionStr : browseCategoryStrList) {
                BrowseCategoryBean browseCategoryBean = new BrowseCategoryBean();
                browseCategoryBean.parse(configActionStr);
                browseCategoryBeanList.add(browseCategoryBean);
            }
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    public List<BrowseCategoryBean> getBrowseCategoryBeanList() {
        return browseCategoryBeanList;
    }

    public void setBrowseCategoryBeanList(List<BrowseCategoryBean> browseCategoryBeanList) {
        this.browseCategoryBeanList = browseCategoryBeanList;
    }
}
