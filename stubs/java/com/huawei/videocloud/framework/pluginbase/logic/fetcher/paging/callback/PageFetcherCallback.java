package com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging.callback;

/**
 * Stand-in for the host's plug-in base: told of each page that arrives or fails, with the tag
 * that the fetcher was given.
 */
public interface PageFetcherCallback<T> {
    void onDataFetchFinished(boolean isCache, T tag);

    void onDataFetchFailed(T tag);
}
