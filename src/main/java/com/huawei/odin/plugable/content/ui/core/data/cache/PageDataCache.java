/*
 * Keyed store of PageData for page views and for every fallback case of DataCacheFactory.
 */
package com.huawei.odin.plugable.content.ui.core.data.cache;

import com.huawei.odin.plugable.content.ui.core.bean.data.PageData;

public class PageDataCache extends DataCacheBase<PageData> {
}
