/*
 * Keyed store of ListData that DataCacheFactory uses for list and short video views.
 */
package com.huawei.odin.plugable.content.ui.core.data.cache;

import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;

public class ListDataCache extends DataCacheBase<ListData> {
}
