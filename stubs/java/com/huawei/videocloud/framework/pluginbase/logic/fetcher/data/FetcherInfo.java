package com.huawei.videocloud.framework.pluginbase.logic.fetcher.data;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

/**
 * Stand-in for the host's plug-in base: how one item of a sequence was fetched.
 */
public class FetcherInfo {
    private boolean cache;

    private BaseVideoResponse.HttpStatus resultStatus = BaseVideoResponse.HttpStatus.Success;

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public BaseVideoResponse.HttpStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(BaseVideoResponse.HttpStatus resultStatus) {
        this.resultStatus = resultStatus;
    }
}
