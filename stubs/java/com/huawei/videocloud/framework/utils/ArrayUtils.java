package com.huawei.videocloud.framework.utils;

import java.util.Collection;

/**
 * Stand-in for the host framework's collection helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
