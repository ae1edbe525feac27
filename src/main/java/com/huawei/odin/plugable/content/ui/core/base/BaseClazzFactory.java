/*
 * Generic registry from string keys to subclasses of T, with helpers that look up a class and
 * create an instance through Util.newInstance, either with no arguments or with one typed
 * constructor argument.
 */
package com.huawei.odin.plugable.content.ui.core.base;

import com.huawei.odin.plugable.content.util.Util;
import com.elrotec.framework.plugable.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseClazzFactory<T> {

    private Map<String, Class<? extends T>> clazzMap = new HashMap<>();

    protected abstract String getLogTag();

    public void register(String key, Class<? extends T> clazz) {
        // A null key is logged and ignored, matching get, which answers null for a null key.
        if (key == null) {
            Logger.w(getLogTag(), "register failed, key is null.");
            return;
        }

        // Registering an existing key again replaces the earlier class.
        clazzMap.put(key, clazz);
    }

    public Class<? extends T> get(String key) {
        return key == null ? null : clazzMap.get(key);
    }

    public T getInstance(String key) {
        return Util.newInstance(get(key));
    }

    public <A> T getInstance(String key, Class<A> argClazz, A arg) {
        return Util.newInstance(get(key), argClazz, arg);
    }
}
