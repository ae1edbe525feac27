package com.huawei.videocloud.ui.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;

/**
 * Stand-in for the host app's "My" view: it shows its name.
 */
public class MimeMainView implements IViewProxy {
    private final TextView view;

    public MimeMainView(Activity activity) {
        view = new TextView(activity);
        view.setText("MimeMainView");
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void fetchData() {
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
}
