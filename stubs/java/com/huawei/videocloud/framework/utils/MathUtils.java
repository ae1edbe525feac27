package com.huawei.videocloud.framework.utils;

/**
 * Stand-in for the host framework's number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The number that the text holds, or 0 when it holds none.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
