package com.huawei.videocloud.framework.pluginbase.view;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the host's base of a plug-in's activity that holds fragments.
 */
public class BaseFragmentActivityProxy extends FragmentActivity {
}
