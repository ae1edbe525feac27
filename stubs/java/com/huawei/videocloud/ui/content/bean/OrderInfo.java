package com.huawei.videocloud.ui.content.bean;

/**
 * Stand-in for the host's VOD list order: the order type that a VOD list request carries.
 */
public class OrderInfo {
    private int value;

    public int getValue() {
        return value;
    }
}
