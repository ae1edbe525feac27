/*
 * Keyed store of ContainerData that DataCacheFactory hands out for container views.
 */
package com.huawei.odin.plugable.content.ui.core.data.cache;

import com.huawei.odin.plugable.content.ui.core.bean.data.ContainerData;

public class ContainerDataCache extends DataCacheBase<ContainerData> {
}
