/*
 * Base for list views: it reports the List view type, reads the category_id parameter in
 * onGetParam and hands it to the ListDataFetcher in onLoadData.
 */
package com.huawei.odin.plugable.content.ui.core.view.list;

import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ListDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 列表View抽象，约束所有列表View的行为
 * 所有列表View需要继承。用于处理列表相关业务逻辑
 *
 */
public abstract class ListViewBase extends ContentViewBase<ListData, ListDataFetcher> {

    /**
     * 分类ID
     */
    private String mCategoryId;

    /**
     * Constructor
     *
     * @param viewContext viewContext
     */
    public ListViewBase(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public Constants.ViewType getViewType() {
        return Constants.ViewType.List;
    }

    @Override
    protected void onGetParam() {
        mCategoryId = getStringParam("category_id");
    }

    @Override
    public void onLoadData(ListDataFetcher dataFetcher) {
        // Passes null if onGetParam has not run yet, since that is the only place mCategoryId is
        // assigned.
        dataFetcher.setCategoryId(mCategoryId);
    }

    /**
     * 获取CategoryId
     *
     * @return 返回CategoryId
     */
    public String getCategoryId(){
        // Lets subclasses and callers read the same category id the fetcher was given.
        return mCategoryId;
    }
}
