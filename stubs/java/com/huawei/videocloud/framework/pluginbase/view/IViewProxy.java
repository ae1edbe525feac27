package com.huawei.videocloud.framework.pluginbase.view;

import android.view.View;

/**
 * Stand-in for the host's contract of a view that one plug-in hands to another.
 */
public interface IViewProxy {
    View getView();

    void fetchData();

    void resume();

    void pause();

    void switchView(boolean isVisible);
}
