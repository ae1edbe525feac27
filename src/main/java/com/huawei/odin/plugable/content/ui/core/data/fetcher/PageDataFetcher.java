/*
 * Fills in the hooks of BaseDataFetcher for the Page view type with empty bodies, so it sends no
 * request and reports no result; only its log tag, view type and cache key return values.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import com.huawei.odin.plugable.content.ui.core.bean.data.PageData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;

public class PageDataFetcher extends BaseDataFetcher<PageData> {

    private static final String TAG = "PageDataFetcher";

    protected PageDataFetcher() {
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Constants.ViewType getViewType() {
        return Constants.ViewType.Page;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onLoadDataMore() {

    }

    @Override
    protected void doLoadServerDataSuccess(ResultData result) {

    }

    @Override
    protected void doLoadServerDataFailed(ResultData result) {

    }

    @Override
    protected String generateDataKey() {
        // Keyed by the inherited categoryId, as in the list fetchers.
        return categoryId;
    }
}
