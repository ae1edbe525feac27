package com.elrotec.plugable.api.content;

import android.app.Activity;
import android.os.Handler;

import com.huawei.videocloud.framework.pluginbase.service.IVideoBaseService;
import com.elrotec.framework.foundation.ExposedService;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.content.view.IShortVideoProxy;
import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;

/**
 * 内容服务
 */
@ExposedService(impl = "com.huawei.odin.plugable.content.ContentService")
public interface IServiceContent extends IVideoBaseService {

    /**
     * Result codes, as documented on registerTabHandler and unRegisterTabHandler.
     */
    int SUCCESS = 0;

    int FAILED = -1;

    /**
     * tab切换
     */
    void setCurrentTab(Category category);

    /**
     * 获取当前tab
     */
    Category getCurrentTab();

    /**
     * 注册tab获取回调
     *
     * @param tabIdWrapper handler
     * @return {@value SUCCESS}-success，{@value FAILED}-failed
     */
    int registerTabHandler(TabIdWrapper tabIdWrapper);

    /**
     * 移除tab回调
     *
     * @param tabIdWrapper id,handler,fetcherType
     * @return {@value SUCCESS}-success，{@value FAILED}失败
     */
    int unRegisterTabHandler(TabIdWrapper tabIdWrapper);

    /**
     * 获取Category列表
     *
     * @param tabIdWrapper tabId,handler,fetcherType
     */
    int fetcherTabCategoryList(TabIdWrapper tabIdWrapper);

    /**
     * 返回Category列表是否还有更多数据
     *
     * @return true-有更多数据，false-无更多数据
     * @param tabIdWrapper id,handler,fetcherType
     */
    boolean tabCategoryHasMore(TabIdWrapper tabIdWrapper);

    /**
     * Opens the content main activity.
     */
    void startContentMainActivity();

    /**
     * request success message
     */
    int MESSAGE_CONTENT_GET_TAB_SUCCESS = 60000001;

    /**
     * request fail message
     */
    int MESSAGE_CONTENT_GET_TAB_FAILED = 60000002;

    /**
     * cache message
     */
    int MESSAGE_CONTENT_GET_TAB_FROM_CACHE = 60000003;

    /**
     * Message codes for category list results. They continue the 6000000x sequence, and every
     * value must stay unique so a handler can tell the results apart.
     */
    int MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS = 60000004;

    int MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FAILED = 60000005;

    int MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FROM_CACHE = 60000006;

    /**
     * Continues the same sequence for category content success.
     */
    int MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS = 60000007;

    /**
     * 获取视频首页二级tab列表
     *
     * @param tabId tabId
     * @param handler handler
     */
    void getHomeSecondTabList(String tabId, Handler handler);

    /**
     * 获取视频首页本地二级tab列表
     *
     * @return List<Category>
     */
    List<Category> getLocalHomeSecondTabList();

    /**
     * 清理内容缓存
     */
    void clearContentCache();

    /**
     * 清理保存的引用
     *
     * @param handler 引用
     */
    void removeHandler(Handler handler);

    /**
     * 获取短视频View
     */
    IShortVideoProxy getShortVideoView(Activity activity, String vodId);
}
