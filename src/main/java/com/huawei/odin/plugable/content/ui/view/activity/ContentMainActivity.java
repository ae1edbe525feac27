/*
 * Hosts one content view for a fixed category id. onCreate inflates the common layout, initView
 * looks up that category's layout config and asks the factory for a matching view, and initData
 * gives that view the category id and starts its load. initView must run before initData, because
 * initData only works on the view that initView stored in mContentView. If no config or no view
 * was found, both steps leave the root empty. onDestroy hands teardown to the view.
 */
package com.huawei.odin.plugable.content.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigCache;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewFactory;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.videocloud.framework.pluginbase.view.BaseFragmentActivityProxy;
import com.elrotec.framework.plugable.Logger;

public class ContentMainActivity extends BaseFragmentActivityProxy {

    private static final String TAG = "ContentMainActivity";
    /**
     * Null until initView finds a layout and the factory builds a view; while it stays null,
     * initData and onDestroy do nothing with it.
     */
    private ContentViewBase mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_content_common);
        initView();
        initData();
    }

    private void initView() {
        Logger.i(TAG, "initView");
        final ViewGroup rootView = (ViewGroup) findViewById(R.id.activity_root_view);
        final CategoryLayoutBean categoryLayoutBean =
                ContentConfigCache.getInstance().getCategoryLayoutById("VIDEOCLOUD0000", null);

        if (categoryLayoutBean == null) {
            return;
        }

        // The view context gets this activity's support fragment manager before the factory builds
        // the view from it.
        final ViewContext viewContext = ViewContext.build(getBaseContext());
        viewContext.setSupportFragmentManager(getSupportFragmentManager());

        mContentView = ContentViewFactory.getInstance().getContentViewByLayout(categoryLayoutBean.getLayout(), viewContext);
        if (mContentView != null) {
            rootView.addView(mContentView.getView());
        }
    }

    private void initData() {
        Logger.i(TAG, "initData");
        if (mContentView != null) {
            // The category id is sent in the extras of a bare Intent, and setParam runs before
            // loadData, the same order ContentFragment uses.
            final Intent param = new Intent();
            param.putExtra("category_id", "VIDEOCLOUD0000");
            mContentView.setParam(param);

            mContentView.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        Logger.i(TAG, "onDestroy");
        super.onDestroy();
        if (mContentView != null) {
            mContentView.finalize();
        }
    }

}
