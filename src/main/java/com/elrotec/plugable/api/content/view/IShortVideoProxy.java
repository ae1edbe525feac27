/*
 * Extends the plugin view proxy contract with one extra call that passes a category ID string to
 * the view.
 */
package com.elrotec.plugable.api.content.view;

import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;

public interface IShortVideoProxy extends IViewProxy {

    /**
     * 设置栏目的categoryId
     * @param categoryId 栏目ID
     */
    void setCategoryId(String categoryId);

}
