/*
 * Exposes the short-video list as a view proxy that other modules can embed. onViewCreated asks
 * the content view factory for the list view registered under the short-video layout and hands it
 * the caller's Intent. onFetchData and setCategoryId then act on that list view, so both need
 * onViewCreated to have run first.
 */
package com.huawei.odin.plugable.content.ui.custom.view.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewFactory;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.custom.view.list.ShortVideoListView;
import com.huawei.videocloud.framework.pluginbase.view.BaseViewProxy;
import com.elrotec.plugable.api.content.view.IShortVideoProxy;

/**
 * 短视频的Wrapper类，使其可返回一个自定义的View
 *
 */
public class ShortVideoView extends BaseViewProxy implements IShortVideoProxy {

    private static final String TAG = "ShortVideoView";

    private final android.content.Intent mIntentInfo;

    private ShortVideoListView mShortVideoView;

    public ShortVideoView(Activity activity, Intent intent) {
        super(activity);
        mIntentInfo = intent;
    }

    @Override
    protected View onViewCreated() {
        ViewContext viewContext = ViewContext.build(activity);
        mShortVideoView = (ShortVideoListView) ContentViewFactory.getInstance().getContentViewByLayout(
                ConfigConstants.ColumnLayout.ShortVideo.getStringValue(), viewContext);
        // The caller's Intent is kept as given, not copied, so extras later written by
        // setCategoryId land in the same object.
        mShortVideoView.setParam(mIntentInfo);
        return mShortVideoView.getView();
    }

    @Override
    protected void onViewInit(View view) {

    }

    @Override
    protected void onFetchData() {
        mShortVideoView.loadData();
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void setCategoryId(String categoryId) {
        // Writes into the caller's Intent and re-sends it, replacing any earlier category_id
        // extra.
        mIntentInfo.putExtra("category_id", categoryId);
        mShortVideoView.setParam(mIntentInfo);
        // The fetcher's cache is keyed by the first category, so the new one is not read from it.
        mShortVideoView.loadDataNoCache();
    }

}
