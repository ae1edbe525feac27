package com.huawei.videocloud.util;

import android.content.Context;

/**
 * Stand-in for the host app's density helper.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
