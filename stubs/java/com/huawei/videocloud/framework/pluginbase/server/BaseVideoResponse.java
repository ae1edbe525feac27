package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host's plug-in base: the root of every answer of the video server.
 */
public abstract class BaseVideoResponse {
    /**
     * How a request went.
     */
    public enum HttpStatus {
        Success, HttpError, SocketError
    }

    private boolean cacheData;

    private HttpStatus resultStatus = HttpStatus.Success;

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public HttpStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(HttpStatus resultStatus) {
        this.resultStatus = resultStatus;
    }
}
