/*
 * Looks up the data fetcher registered for a view's type through one shared factory instance. Its
 * constructor registers no classes of its own. getDataFetcherByView returns null for a null view,
 * a view with no type, or a type with nothing found.
 */
package com.huawei.odin.plugable.content.ui.core.data;

import com.huawei.odin.plugable.content.ui.core.base.BaseClazzFactory;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.BaseDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;

public class DataFetcherFactory extends BaseClazzFactory<BaseDataFetcher> {
    private final static String TAG = "DataFetcherFactory";
    private static DataFetcherFactory ourInstance = new DataFetcherFactory();

    public static DataFetcherFactory getInstance() {
        return ourInstance;
    }

    private DataFetcherFactory() {
    }

    /**
     * The cast to T is unchecked, so the caller picks T, and a mismatch shows up as a
     * ClassCastException where the result is used.
     */
    public <T extends BaseDataFetcher> T getDataFetcherByView(ContentViewBase view) {
        T result = null;
        Constants.ViewType viewType = view != null ? view.getViewType() : null;
        if (viewType != null) {
            result = (T) getInstance(viewType.getValue());
        }
        return result;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
