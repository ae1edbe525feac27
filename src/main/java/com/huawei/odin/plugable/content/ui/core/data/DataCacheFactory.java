/*
 * Maps view types to the cache classes that hold their loaded data, and hands out a cache for a
 * given view type through one shared instance. The constructor registers five view types, and
 * short video reuses the list cache class. getDataCache falls back to a page cache when the type
 * is null or nothing is registered for it, so callers always get a cache back.
 */
package com.huawei.odin.plugable.content.ui.core.data;

import com.huawei.odin.plugable.content.ui.core.base.BaseClazzFactory;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.cache.ColumnDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.ContainerDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.DataCacheBase;
import com.huawei.odin.plugable.content.ui.core.data.cache.ListDataCache;
import com.huawei.odin.plugable.content.ui.core.data.cache.PageDataCache;

public class DataCacheFactory extends BaseClazzFactory<DataCacheBase> {
    private final static String TAG = "DataCacheFactory";
    private static DataCacheFactory ourInstance = new DataCacheFactory();

    public static DataCacheFactory getInstance() {
        return ourInstance;
    }

    private DataCacheFactory() {
        register(Constants.ViewType.Page.getValue(), PageDataCache.class);
        register(Constants.ViewType.Container.getValue(), ContainerDataCache.class);
        register(Constants.ViewType.List.getValue(), ListDataCache.class);
        register(Constants.ViewType.Column.getValue(), ColumnDataCache.class);
        register(Constants.ViewType.ShortVideo.getValue(), ListDataCache.class);
    }

    /**
     * Both fallback paths build a new PageDataCache on each call, so data put into a fallback
     * cache is seen only by the caller that holds it.
     */
    public DataCacheBase getDataCache(Constants.ViewType viewType) {
        DataCacheBase result;
        if (viewType == null) {
            result = getDefaultDataCache();
        } else {
            result = getInstance(viewType.getValue());
            if (result == null) {
                result = getDefaultDataCache();
            }
        }
        return result;
    }

    private DataCacheBase getDefaultDataCache() {
        return new PageDataCache();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
