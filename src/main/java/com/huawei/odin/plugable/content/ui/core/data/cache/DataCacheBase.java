/*
 * Concurrent map from string keys to loaded data, shared by the typed caches. Null keys are
 * ignored on put and read back as a miss, and ConcurrentHashMap rejects null values.
 */
package com.huawei.odin.plugable.content.ui.core.data.cache;

import com.huawei.odin.plugable.content.ui.core.bean.data.BaseData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DataCacheBase<D extends BaseData> {
    private Map<String, D> mDataMap = new ConcurrentHashMap<>();

    public void put(String key, D value) {
        if (key != null) {
            mDataMap.put(key, value);
        }
    }

    public D get(String key) {
        return key == null ? null : mDataMap.get(key);
    }
    
    public void clear() {
        mDataMap.clear();
    }
}
