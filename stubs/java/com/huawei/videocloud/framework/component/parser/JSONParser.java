package com.huawei.videocloud.framework.component.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stand-in for the host framework's JSON mapper, handing on to Gson. Both methods give null for
 * null or unreadable text.
 */
public final class JSONParser {
    private static final Gson GSON = new Gson();

    private JSONParser() {
    }

    public static <T> T fromJSON(Class<T> clazz, String json) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> fromJSONArray(Class<T> clazz, String json) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
