package com.huawei.odin.plugable.content.ui;

import com.huawei.videocloud.framework.pluginbase.view.BaseActivityProxy;

/**
 * 内容页面Activity
 *
 */
public class HomeActivity extends BaseActivityProxy {

}
