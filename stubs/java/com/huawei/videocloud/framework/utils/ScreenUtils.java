package com.huawei.videocloud.framework.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the host framework's screen helpers, read from the display's metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /**
     * Height of a picture of the given width: type 1 is a portrait poster (248 x 369), type 2 a
     * landscape one (750 x 424).
     */
    public static int getColumnViewHeight(int width, int type) {
        return type == 1 ? width * 369 / 248 : width * 424 / 750;
    }

    public static int dip2px(int dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
