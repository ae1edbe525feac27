package com.huawei.videocloud.framework.pluginbase.service;

import com.huawei.videocloud.framework.center.IConfigFetcher;

/**
 * Stand-in for the host's contract of every plug-in service: the config calls the host makes on
 * each service it loads.
 */
public interface IVideoBaseService {
    void setConfigFetcher(IConfigFetcher configFetcher);

    String[] registerReadableConfig();

    String[] registerWritableConfig();

    void onConfigChange(String key, Object value);

    void addProperty(String key, Object value);
}
