package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host's plug-in base: the root of every request to the video server.
 */
public abstract class BaseVideoRequest {
}
