package com.huawei.videocloud.framework.pluginbase.logic;

/**
 * Stand-in for the host's plug-in base: the contract of a logic that a logic centre creates.
 */
public interface ILogicBase {
    void init();
}
