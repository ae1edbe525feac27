/*
 * Base for page container views: it reports the Container view type, reads the category_id
 * parameter in onGetParam and forwards it to the ContainerDataFetcher in onLoadData, so the
 * fetcher only gets a category once onGetParam has run.
 */
package com.huawei.odin.plugable.content.ui.core.view.container;

import com.huawei.odin.plugable.content.ui.core.bean.data.ContainerData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ContainerDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 页面容器View抽象，约束所有页面容器View的行为
 * 所有页面容器View需要继承。用于处理页面容器相关业务逻辑
 *
 */
public abstract class ContainerViewBase extends ContentViewBase<ContainerData, ContainerDataFetcher> {

    /**
     * 分类ID
     */
    private String mCategoryId;

    /**
     * Cosntructor
     *
     * @param viewContext viewContext
     */
    public ContainerViewBase(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public Constants.ViewType getViewType() {
        return Constants.ViewType.Container;
    }

    @Override
    protected void onGetParam() {
        // Stored privately with no getter, so subclasses cannot read the category id from here.
        mCategoryId = getStringParam("category_id");
    }

    @Override
    public void onLoadData(ContainerDataFetcher dataFetcher) {
        dataFetcher.setCategoryId(mCategoryId);
    }
}
