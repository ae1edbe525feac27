package com.huawei.videocloud.sdk.mem.bean;

/**
 * Stand-in for the host's VOD filter: a key, such as genre, and the value that a VOD must have.
 */
public class FilterParameter {
    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
