/*
 * Keyed store of ColumnData that DataCacheFactory hands out for column views.
 */
package com.huawei.odin.plugable.content.ui.core.data.cache;

import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;

public class ColumnDataCache extends DataCacheBase<ColumnData> {
}
