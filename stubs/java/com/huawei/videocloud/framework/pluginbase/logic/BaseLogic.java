package com.huawei.videocloud.framework.pluginbase.logic;

/**
 * Stand-in for the host's plug-in base: the root of every logic. The logic centre calls init once,
 * after creating it.
 */
public abstract class BaseLogic implements ILogicBase {
    @Override
    public void init() {
    }
}
