/*
 * Page that embeds the live video module's view, found at run time through the framework's service
 * registry under the key "livevideo.IServiceLiveVideo". getChildView asks the service for a view
 * proxy, and onGetParam passes the page's category id to the service as a property. loadData and
 * the enter and leave callbacks forward to that proxy. When the service is absent, no proxy is
 * created and those forwarding methods do nothing.
 */
package com.huawei.odin.plugable.content.ui.custom.view.page;

import android.app.Activity;
import android.view.View;

import com.huawei.odin.plugable.content.ui.core.bean.data.PageData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.page.PageViewBase;
import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.livevideo.IServiceLiveVideo;

/**
 * 直播主页
 *
 */
public class LiveMainPage extends PageViewBase {

    private static final String TAG = "LiveMainPage";

    private String categoryId;
    private IViewProxy liveVideoView;

    public LiveMainPage(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected View getChildView() {
        Object object = Framework.getInstance().findService("livevideo.IServiceLiveVideo");
        if (object == null) {
            return null;
        } else {
            IServiceLiveVideo liveVideoService = (IServiceLiveVideo) object;
            // getContext must return an Activity, or this cast throws.
            liveVideoView = liveVideoService.createLiveVideoView((Activity) getContext());
            return liveVideoView.getView();
        }
    }

    @Override
    protected void onGetParam() {
        categoryId = getStringParam("category_id");
        Object object = Framework.getInstance().findService("livevideo.IServiceLiveVideo");
        if (object != null) {
            IServiceLiveVideo liveVideoService = (IServiceLiveVideo) object;
            liveVideoService.addProperty("property_key_live_video_category_id", categoryId);
        }
    }

    @Override
    public void loadData() {
        if (liveVideoView != null) {
            // Loading is delegated to the proxy; the page's own success and failure callbacks
            // below do nothing.
            liveVideoView.fetchData();
        }
    }

    @Override
    protected void onLoadDataSuccess(PageData data) {
    }

    @Override
    protected void onLoadDataFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected void onEnterView() {
        if (liveVideoView != null) {
            // Resumes the proxy before marking it shown; onLeaveView mirrors this, pausing first
            // and then passing false.
            liveVideoView.resume();
            liveVideoView.switchView(true);
        }
    }

    @Override
    protected void onLeaveView() {
        if (liveVideoView != null) {
            liveVideoView.pause();
            liveVideoView.switchView(false);
        }
    }
}
