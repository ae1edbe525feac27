/*
 * Base for pages: onCreateView inflates a shared page layout and inserts the subclass view from
 * getChildView into its page_view container. It reports the Page view type and leaves the
 * PageDataFetcher unconfigured, because onLoadData here sets nothing.
 */
package com.huawei.odin.plugable.content.ui.core.view.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.PageData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.PageDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 页面View抽象，所有页面需要继承
 * 用于提供页面相对通用的特性支持
 *
 */
public abstract class PageViewBase extends ContentViewBase<PageData, PageDataFetcher> {
    /**
     * 页面
     */
    private ViewGroup mPageView;

    /**
     * Constructor
     *
     * @param viewContext viewContext
     */
    public PageViewBase(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public Constants.ViewType getViewType() {
        return Constants.ViewType.Page;
    }

    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_page_view_base, null, false);
        mPageView = (ViewGroup) rootView.findViewById(R.id.page_view);
        // getChildView is called once per onCreateView; returning null simply leaves page_view
        // with no child.
        View childView = getChildView();
        if (childView != null) {
            mPageView.addView(childView);
        }
        return rootView;
    }

    /**
     * No parameters are read or forwarded, so any fetcher setup has to come from a subclass
     * override.
     */
    @Override
    protected void onLoadData(PageDataFetcher dataFetcher) {
    }

    /**
     * 获取子界面Layout
     *
     * @return 界面Layout
     */
    protected abstract View getChildView();
}
