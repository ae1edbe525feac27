package com.huawei.videocloud.framework.pluginbase.view;

import android.app.Activity;

/**
 * Stand-in for the host's base of a plug-in's plain activity.
 */
public class BaseActivityProxy extends Activity {
}
