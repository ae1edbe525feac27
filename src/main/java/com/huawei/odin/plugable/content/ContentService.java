/*
 * Exposes content features through the content service interface by forwarding tab and category
 * calls to a singleton ContentLogicCenter. Calls go either to its tab logic (second-level home
 * tabs, the current tab) or to its tab-content logic (per-tab handlers, category paging). The
 * constructor initialises ContentPluginMgr and has it parse its configuration, and keeps the
 * context for launching the content activity. A cache clear resets the caches of both logic
 * objects.
 */
package com.huawei.odin.plugable.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.odin.plugable.content.logic.ContentLogicCenter;
import com.huawei.odin.plugable.content.ui.ContentPluginMgr;
import com.huawei.odin.plugable.content.ui.custom.view.wrapper.ShortVideoView;
import com.huawei.odin.plugable.content.ui.view.activity.ContentMainActivity;
import com.huawei.videocloud.framework.center.IConfigFetcher;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.content.IServiceContent;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.content.view.IShortVideoProxy;
import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;

public class ContentService implements IServiceContent {
    private static final String TAG = "ContentService";
    private Context mContext;
    /**
     * The manager's init runs before parseConfig; the stored context is later used to build the
     * activity intent.
     */
    public ContentService(Context context) {
        mContext = context;
        ContentPluginMgr.getInstance().init();
        ContentPluginMgr.getInstance().parseConfig();
    }
    public void setConfigFetcher(IConfigFetcher configFetcher) {
    }
    /**
     * A zero-length array means this service declares no config keys to read.
     */
    public String[] registerReadableConfig() {
        return new String[0];
    }
    /**
     * Likewise no config keys are declared as writable.
     */
    public String[] registerWritableConfig() {
        return new String[0];
    }

    public void onConfigChange(String key, Object value) {
    }

    /**
     * A null key only produces a warning log.
     */
    public void addProperty(String key, Object value) {
        if (key == null) {
            Logger.w(TAG, "addProperty, invalid key, ignore it.");
        }
    }

    @Override
    public void getHomeSecondTabList(String contentCategoryId, Handler handler) {
        ContentLogicCenter.getInstance().getTabLogic().getHomeSecondTabList(contentCategoryId,
                handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        ContentLogicCenter.getInstance().getTabLogic().removeHandler(handler);
    }

    @Override
    public List<Category> getLocalHomeSecondTabList() {
        return ContentLogicCenter.getInstance().getTabLogic().getLocalHomeSecondTabList();
    }

    @Override
    public void setCurrentTab(Category category) {
        ContentLogicCenter.getInstance().getTabLogic().setCurrentTab(category);
    }

    @Override
    public Category getCurrentTab() {
        return ContentLogicCenter.getInstance().getTabLogic().getCurrentTab();
    }

    @Override
    public int registerTabHandler(TabIdWrapper categoryWrapper) {
        return ContentLogicCenter.getInstance().getTabContentLogic().registerTabHandler(categoryWrapper);
    }

    @Override
    public int unRegisterTabHandler(TabIdWrapper tabIdWrapper) {
        return ContentLogicCenter.getInstance().getTabContentLogic().unRegisterTabHandler(tabIdWrapper);
    }

    @Override
    public int fetcherTabCategoryList(TabIdWrapper tabIdWrapper) {
        return ContentLogicCenter.getInstance().getTabContentLogic().fetcherTabCategoryList(tabIdWrapper);
    }

    @Override
    public boolean tabCategoryHasMore(TabIdWrapper tabIdWrapper) {
        return ContentLogicCenter.getInstance().getTabContentLogic().tabCategoryHasMore(tabIdWrapper);
    }

    @Override
    public void startContentMainActivity() {
        Logger.i(TAG, "start content main activity");
        Intent contentActivityIntent = new Intent(mContext, ContentMainActivity.class);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        contentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Framework.getInstance().startActivity(mContext, contentActivityIntent);
    }

    @Override
    public IShortVideoProxy getShortVideoView(Activity activity, String categoryId) {
        // The category id travels to ShortVideoView as the "category_id" extra of an intent built
        // only for that purpose.
        Intent intent=new Intent();
        intent.putExtra("category_id",categoryId);
        return new ShortVideoView(activity,intent);
    }

    @Override
    public void clearContentCache() {
        // The tab list cache is cleared first, then the per-tab content cache.
        Logger.d(TAG, "clearContentCache.");
        ContentLogicCenter.getInstance().getTabLogic().clearTabCache();
        ContentLogicCenter.getInstance().getTabContentLogic().clearTabContentCache();
    }
}
