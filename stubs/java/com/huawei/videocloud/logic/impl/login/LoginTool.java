package com.huawei.videocloud.logic.impl.login;

import com.elrotec.framework.plugable.Logger;

/**
 * Stand-in for the host app's sign-in helper, a sign-in service: nobody is signed in, and a
 * request to sign in is only logged.
 */
public class LoginTool {
    private static final String TAG = "LoginTool";

    private static final LoginTool INSTANCE = new LoginTool();

    public static LoginTool getInstance() {
        return INSTANCE;
    }

    public boolean checkLogin() {
        return false;
    }

    public void startLoginActivity(String from, String contentId, String contentType) {
        Logger.i(TAG, "sign-in asked from " + from);
    }
}
