package com.huawei.videocloud.logic.impl.subscribe;

import com.elrotec.framework.plugable.Logger;

/**
 * Stand-in for the host app's subscription helper, a billing service: a request for the VIP
 * screen is only logged.
 */
public class SubscribeTool {
    private static final String TAG = "SubscribeTool";

    private static final SubscribeTool INSTANCE = new SubscribeTool();

    public static SubscribeTool getInstance() {
        return INSTANCE;
    }

    public void startVIPActivity(String from) {
        Logger.i(TAG, "VIP screen asked from " + from);
    }
}
