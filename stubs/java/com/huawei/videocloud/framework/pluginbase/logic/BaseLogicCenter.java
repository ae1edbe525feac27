package com.huawei.videocloud.framework.pluginbase.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's plug-in base: maps each logic interface to its implementation, and
 * creates each implementation once, on first use, calling its init.
 */
public abstract class BaseLogicCenter {
    private final Map<Class<?>, Class<? extends BaseLogic>> implementations = new HashMap<Class<?>, Class<? extends BaseLogic>>();

    private final Map<Class<?>, ILogicBase> instances = new HashMap<Class<?>, ILogicBase>();

    private boolean initialized;

    protected abstract void initLogicCenter();

    protected void register(Class<? extends ILogicBase> api, Class<? extends BaseLogic> impl) {
        implementations.put(api, impl);
    }

    protected synchronized ILogicBase getInstance(Class<? extends ILogicBase> api) {
        if (!initialized) {
            initialized = true;
            initLogicCenter();
        }
        ILogicBase logic = instances.get(api);
        Class<? extends BaseLogic> impl = implementations.get(api);
        if (logic == null && impl != null) {
            try {
                logic = impl.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + impl, e);
            }
            instances.put(api, logic);
            logic.init();
        }
        return logic;
    }
}
