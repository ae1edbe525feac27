/*
 * Maps layout names from the content config to ContentViewBase subclasses and builds initialized
 * instances of them. The single instance registers every layout in its constructor, keyed by the
 * string value of the config enum constants, so the table is filled before getInstance can return
 * it. getContentViewByLayout asks the inherited lookup for an instance built with a ViewContext
 * argument, falls back to getDefaultContentView when that yields null, and calls init on any view
 * it gets.
 */
package com.huawei.odin.plugable.content.ui.core.view;

import com.huawei.odin.plugable.content.ui.core.base.BaseClazzFactory;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewAT3;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT2;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT7;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewBT9;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewCT1;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewCT5;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewDT6;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewET10;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewFT4;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewGT8;
import com.huawei.odin.plugable.content.ui.custom.view.container.BottomTabContainer;
import com.huawei.odin.plugable.content.ui.custom.view.container.TopTabContainer;
import com.huawei.odin.plugable.content.ui.custom.view.list.ColumnListView;
import com.huawei.odin.plugable.content.ui.custom.view.list.ShortVideoListView;
import com.huawei.odin.plugable.content.ui.custom.view.page.LiveMainPage;
import com.huawei.odin.plugable.content.ui.custom.view.page.MineMainPage;

public class ContentViewFactory extends BaseClazzFactory<ContentViewBase> {

    private static final String TAG = "ContentViewFactory";

    /**
     * Created when the class loads, so registration runs once per class loader.
     */
    private static final ContentViewFactory instance = new ContentViewFactory();

    private ContentViewFactory() {
        initContentViewClazz();
    }

    public static ContentViewFactory getInstance() {
        return instance;
    }

    private void initContentViewClazz() {
        register(ConfigConstants.PageLayout.LiveMain.getStringValue(), LiveMainPage.class);
        register(ConfigConstants.PageLayout.MineMain.getStringValue(), MineMainPage.class);
        register(ConfigConstants.ContainerLayout.BottomTab.getStringValue(), BottomTabContainer.class);
        register(ConfigConstants.ContainerLayout.TopTab.getStringValue(), TopTabContainer.class);
        register(ConfigConstants.ListLayout.ColumnList.getStringValue(), ColumnListView.class);
        register(ConfigConstants.ColumnLayout.CT1.getStringValue(), ColumnViewCT1.class);
        register(ConfigConstants.ColumnLayout.BT2.getStringValue(), ColumnViewBT2.class);
        register(ConfigConstants.ColumnLayout.AT3.getStringValue(), ColumnViewAT3.class);
        register(ConfigConstants.ColumnLayout.FT4.getStringValue(), ColumnViewFT4.class);
        register(ConfigConstants.ColumnLayout.CT5.getStringValue(), ColumnViewCT5.class);
        register(ConfigConstants.ColumnLayout.DT6.getStringValue(), ColumnViewDT6.class);
        register(ConfigConstants.ColumnLayout.BT7.getStringValue(), ColumnViewBT7.class);
        register(ConfigConstants.ColumnLayout.GT8.getStringValue(), ColumnViewGT8.class);
        register(ConfigConstants.ColumnLayout.BT9.getStringValue(), ColumnViewBT9.class);
        register(ConfigConstants.ColumnLayout.ET10.getStringValue(), ColumnViewET10.class);
        // The ShortVideo column layout maps to a list view class, not a column view class.
        register(ConfigConstants.ColumnLayout.ShortVideo.getStringValue(), ShortVideoListView.class);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    private ContentViewBase getDefaultContentView(ViewContext viewContext) {
        // fallback for layouts without a registered content view; none is provided.
        return null;
    }

    /**
     * Example: a layout equal to the ColumnList string value yields a new ColumnListView built
     * with the given viewContext and already past init; the caller then supplies params with
     * setParam and starts a load.
     */
    public ContentViewBase getContentViewByLayout(String layout, ViewContext viewContext) {
        // create the content view registered for the layout;
        ContentViewBase contentViewBase = getInstance(layout, ViewContext.class, viewContext);
        // if the result is null, set result to default content view.
        if (null == contentViewBase) {
            // getDefaultContentView returns null, so an unregistered layout ends with a null
            // result here.
            contentViewBase = getDefaultContentView(viewContext);
        }
        // init the content view
        if (null != contentViewBase) {
            // Initialization happens before the caller gets the view, so its fetcher, subscriber
            // and root view are set up before setParam.
            contentViewBase.init();
        }
        // return the result;
        return contentViewBase;
    }
}
