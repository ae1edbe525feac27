package com.huawei.videocloud.util;

import android.graphics.Paint;

import com.huawei.videocloud.framework.utils.ScreenUtils;

/**
 * Stand-in for the host app's sizing helpers.
 */
public final class StaticClass {
    private StaticClass() {
    }

    public static int getDisplayMetricsWidth() {
        return ScreenUtils.getDisplayWidth();
    }

    /**
     * Height of a banner of the given width, the same as a column picture's.
     */
    public static int getAdbannerHeight(int width, int type) {
        return ScreenUtils.getColumnViewHeight(width, type);
    }

    public static float getCharacterWidth(String text, int textSizePx) {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        return paint.measureText(text);
    }
}
