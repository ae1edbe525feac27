/*
 * Singleton that wires the content plugin into its factories. init fills four factory singletons,
 * one each for views, data fetchers, data caches and click actions, with keys mapped to
 * implementation classes. parseConfig is a separate call that delegates to ContentConfigParser;
 * neither method calls the other, so the caller sets their order. View keys are the string values
 * of ConfigConstants layout enums, while the fetcher, cache and action keys come from
 * Constants.ViewType and Constants.ActionType values.
 */
package com.huawei.odin.plugable.content.ui;

import com.huawei.odin.plugable.content.ui.core.action.ContentActionFactory;
import com.huawei.odin.plugable.content.ui.core.action.impl.DefaultAction;
import com.huawei.odin.plugable.content.ui.core.action.impl.LinkAction;
import com.huawei.odin.plugable.content.ui.core.action.impl.SwitchAction;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigParser;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.DataCacheFactory;
import com.huawei.odin.plugable.content.ui.core.data.DataFetcherFactory;
import com.huawei.odin.plugable.content.ui.core.data.cache.ColumnDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.ContainerDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.ListDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.PageDataCache;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ColumnDataFetcher;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ContainerDataFetcher;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ListDataFetcher;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.PageDataFetcher;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.VodListDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewFactory;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewAT3;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT2;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT7;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT9;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBanner;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewCT1;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewCT5;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewDT6;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewET10;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewFT4;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewGT8;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewGenres;
import com.huawei.odin.plugable.content.ui.custom.view.container.BottomTabContainer;
import com.huawei.odin.plugable.content.ui.custom.view.container.TopTabContainer;
import com.huawei.odin.plugable.content.ui.custom.view.list.ColumnListView;
import com.huawei.odin.plugable.content.ui.custom.view.page.LiveMainPage;
import com.huawei.odin.plugable.content.ui.custom.view.page.MineMainPage;
import com.elrotec.framework.plugable.Logger;

/**
 * 内容插件管理类
 *
 */
public class ContentPluginMgr {
    private static final String TAG = "ContentPluginMgr";

    /**
     * Built eagerly when the class loads, so getInstance needs no locking and returns the same
     * object each time; the private constructor stops other instances.
     */
    private static final ContentPluginMgr instance = new ContentPluginMgr();

    private ContentPluginMgr() {

    }

    public static ContentPluginMgr getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        // There is no guard against repeat calls, so a second init registers every key again in
        // each factory.
        Logger.i(TAG, "init");

        registerViews();

        registerDataFetchers();

        registerDataCaches();

        registerActions();
    }

    /**
     * 解析配置文件
     */
    public void parseConfig() {
        Logger.i(TAG, "parse config.");
        // The log lines bracket the delegated call, so a start line with no matching finish line
        // shows a parse that threw.
        ContentConfigParser.getInstance().parseConfig();
        Logger.i(TAG, "parse config finish.");
    }

    /**
     * 注册View显示和View显示类
     */
    private void registerViews() {
        // Registers page layouts as root containers, then bottom and top tab containers, the
        // column list, and finally the column layouts; a new layout needs both a constant and a
        // line here to reach the view factory.
        Logger.i(TAG, "register views.");

        //注册页面容器类（根容器）
        ContentViewFactory.getInstance().register(ConfigConstants.PageLayout.LiveMain.getStringValue(), LiveMainPage.class);
        // A second root page layout, registered the same way as the first.
        ContentViewFactory.getInstance().register(ConfigConstants.PageLayout.MineMain.getStringValue(), MineMainPage.class);

        //注册底导类容器
        ContentViewFactory.getInstance().register(ConfigConstants.ContainerLayout.BottomTab.getStringValue(), BottomTabContainer.class);

        //注册顶导类容器
        ContentViewFactory.getInstance().register(ConfigConstants.ContainerLayout.TopTab.getStringValue(), TopTabContainer.class);

        // 注册列表类容器
        ContentViewFactory.getInstance().register(ConfigConstants.ListLayout.ColumnList.getStringValue(), ColumnListView.class);

        // 注册column类容器
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.CT1.getStringValue(), ColumnViewCT1.class);
        // Column layouts map one to one onto their view classes, twelve in all from CT1 to Genres;
        // each key is the layout's getStringValue().
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.BT2.getStringValue(), ColumnViewBT2.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.AT3.getStringValue(), ColumnViewAT3.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.FT4.getStringValue(), ColumnViewFT4.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.CT5.getStringValue(), ColumnViewCT5.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.DT6.getStringValue(), ColumnViewDT6.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.BT7.getStringValue(), ColumnViewBT7.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.GT8.getStringValue(), ColumnViewGT8.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.BT9.getStringValue(), ColumnViewBT9.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.ET10.getStringValue(), ColumnViewET10.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.Banner.getStringValue(), ColumnViewBanner.class);
        ContentViewFactory.getInstance().register(ConfigConstants.ColumnLayout.Genres.getStringValue(), ColumnViewGenres.class);
    }

    /**
     * 注册数据获取类
     */
    private void registerDataFetchers() {
        // Fetchers are keyed by view type: Column, List, Container and Page, plus a dedicated
        // short video type mapped to the VOD list fetcher.
        Logger.i(TAG, "register data fetchers.");

        DataFetcherFactory.getInstance().register(Constants.ViewType.Column.getValue(), ColumnDataFetcher.class);
        DataFetcherFactory.getInstance().register(Constants.ViewType.List.getValue(), ListDataFetcher.class);
        DataFetcherFactory.getInstance().register(Constants.ViewType.Container.getValue(), ContainerDataFetcher.class);
        DataFetcherFactory.getInstance().register(Constants.ViewType.Page.getValue(), PageDataFetcher.class);

        //短视频类型专用
        DataFetcherFactory.getInstance().register(Constants.ViewType.ShortVideo.getValue(), VodListDataFetcher.class);
    }

    /**
     * 注册数据缓存类
     */
    private void registerDataCaches() {
        // Caches cover only Page, Container, List and Column; the short video type gets a fetcher
        // above but no cache entry here.
        Logger.i(TAG, "register data caches.");

        DataCacheFactory.getInstance().register(Constants.ViewType.Page.getValue(), PageDataCache.class);
        DataCacheFactory.getInstance().register(Constants.ViewType.Container.getValue(), ContainerDataCache.class);
        DataCacheFactory.getInstance().register(Constants.ViewType.List.getValue(), ListDataCache.class);
        DataCacheFactory.getInstance().register(Constants.ViewType.Column.getValue(), ColumnDataCache.class);
    }

    /**
     * 注册点击Action事件
     */
    private void registerActions() {
        // Three action types are mapped, Default, Switch and Link, each keyed by its
        // Constants.ActionType value.
        Logger.i(TAG, "register actions.");

        ContentActionFactory.getInstance().register(Constants.ActionType.Default.getValue(), DefaultAction.class);
        ContentActionFactory.getInstance().register(Constants.ActionType.Switch.getValue(), SwitchAction.class);
        ContentActionFactory.getInstance().register(Constants.ActionType.Link.getValue(), LinkAction.class);
    }
}
