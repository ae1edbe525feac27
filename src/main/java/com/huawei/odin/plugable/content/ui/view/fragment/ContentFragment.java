/*
 * Shows one tab's category inside a fragment and loads it only while the tab is entered. setData
 * must be called before the view is created, because onViewCreated looks up the category layout by
 * the categoryId it stores. The factory-built child view gets that id in an Intent and is attached
 * to the fragment's root view. isEnterFragment covers both possible orders: if onEnterFragment
 * comes first, onViewCreated starts the load once the view exists; if the view exists first,
 * onEnterFragment starts the load directly. onLeaveFragment clears the flag and calls leaveView.
 */
package com.huawei.odin.plugable.content.ui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.data.TabData;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigCache;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewFactory;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.elrotec.framework.plugable.Logger;

public class ContentFragment extends Fragment {

    private static final String TAG = "ContentFragment";

    private ViewGroup fragmentRootView;

    private ContentViewBase childContentView;

    /**
     * Set by onEnterFragment and cleared by onLeaveFragment; onViewCreated reads it to decide
     * whether to load at once.
     */
    private boolean isEnterFragment = false;

    private String categoryId;

    private TabData tabData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        return inflater.inflate(R.layout.layout_fragment_content_common, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.i(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        fragmentRootView = (ViewGroup)view.findViewById(R.id.fragment_root_view);

        // categoryId comes from setData; if no layout matches it, the fragment keeps its empty
        // root view.
        final CategoryLayoutBean categoryLayoutBean = ContentConfigCache.getInstance().getCategoryLayoutById(categoryId, null);
        if (categoryLayoutBean == null) {
            Logger.w(TAG, "no category layout found by id:" + categoryId);
            return;
        }

        final ViewContext viewContext = ViewContext.build(getContext());
        // Uses this fragment's child fragment manager, while ContentMainActivity passes its own
        // support fragment manager.
        viewContext.setSupportFragmentManager(getChildFragmentManager());

        final String layout = categoryLayoutBean.getLayout();
        childContentView = ContentViewFactory.getInstance().getContentViewByLayout(layout, viewContext);
        if (childContentView == null) {
            Logger.w(TAG, "create content view by layout failed. layout: " + layout);
            return;
        }

        final Intent param = new Intent();
        param.putExtra("category_id", categoryId);
        childContentView.setParam(param);

        final View childView = childContentView.getView();
        if (childView == null) {
            return;
        }

        fragmentRootView.addView(childView);
        fragmentRootView.requestLayout();
        fragmentRootView.invalidate();

        // Covers a tab that was entered before its view existed: onEnterFragment then found
        // childContentView null and only set the flag.
        if (isEnterFragment) {
            childContentView.loadData();
            childContentView.enterView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setData(TabData tabData) {
        // tabData must not be null; the category id is copied out here so the later layout lookup
        // can use it.
        this.categoryId = tabData.getCategoryId();
        this.tabData = tabData;
    }

    public TabData getData() {
        return this.tabData;
    }

    public void onEnterFragment() {
        Logger.i(getTag(), "enter fragment, my category id is " + categoryId);

        isEnterFragment = true;

        // loadData runs on every entry, not only the first.
        if (childContentView != null) {
            childContentView.loadData();
            childContentView.enterView();
        }

    }

    public void onLeaveFragment() {
        Logger.i(getTag(), "leave fragment, my category id is " + categoryId);

        // Clears the flag and tells the view; no running load is stopped.
        isEnterFragment = false;
        if (childContentView != null) {
            childContentView.leaveView();
        }
    }

}
