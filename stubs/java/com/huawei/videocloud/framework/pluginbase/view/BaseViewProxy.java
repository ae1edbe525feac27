package com.huawei.videocloud.framework.pluginbase.view;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the host's base of a view that a plug-in hands out: the view is made once, on the
 * first getView(), and fetchData() makes it first when needed.
 */
public abstract class BaseViewProxy implements IViewProxy {
    protected Activity activity;

    private View view;

    public BaseViewProxy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = onViewCreated();
            onViewInit(view);
        }
        return view;
    }

    @Override
    public void fetchData() {
        getView();
        onFetchData();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void switchView(boolean isVisible) {
    }

    protected abstract View onViewCreated();

    protected abstract void onViewInit(View view);

    protected abstract void onFetchData();

    protected abstract void onDestroy();
}
