package com.huawei.videocloud.ui.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the host app's network error view: it tells whether the server failed or the
 * network is down.
 */
public class NetworkExceptionView extends TextView {

    public NetworkExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void showNetworkErrorView() {
        setText("The server did not answer. Tap to try again.");
    }

    public void showNetworkNoView() {
        setText("No network. Tap to try again.");
    }
}
