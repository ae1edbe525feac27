package com.huawei.videocloud.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the host framework's loading spinner.
 */
public class LoadingCircleView extends ProgressBar {

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
