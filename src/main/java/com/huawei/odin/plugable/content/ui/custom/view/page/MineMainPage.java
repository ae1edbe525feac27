/*
 * Page that wraps a MimeMainView proxy: getChildView creates it from the page's Activity context,
 * and loadData forwards to its fetchData. It takes no parameters and does nothing with the page's
 * own load results.
 */
package com.huawei.odin.plugable.content.ui.custom.view.page;

import android.app.Activity;
import android.view.View;

import com.huawei.odin.plugable.content.ui.core.bean.data.PageData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.page.PageViewBase;
import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;
import com.huawei.videocloud.ui.mine.MimeMainView;

/**
 * 我的主页
 *
 */
public class MineMainPage extends PageViewBase {

    private static final String TAG = "MineMainPage";

    private IViewProxy mineMainView;

    public MineMainPage(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected View getChildView() {
        // getContext must be an Activity for this cast; each call creates a new proxy and replaces
        // the old one.
        mineMainView = new MimeMainView((Activity)getContext());
        return mineMainView.getView();
    }

    @Override
    protected void onGetParam() {

    }

    @Override
    public void loadData() {
        if (mineMainView != null) {
            mineMainView.fetchData();
        }
    }

    @Override
    protected void onLoadDataSuccess(PageData data) {

    }

    @Override
    protected void onLoadDataFailed(int errorCode, String errorMsg) {

    }
}
