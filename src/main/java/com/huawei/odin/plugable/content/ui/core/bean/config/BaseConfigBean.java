package com.huawei.odin.plugable.content.ui.core.bean.config;

import com.elrotec.framework.plugable.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Root of every config bean. parse takes the text of one config value; null, empty or broken text
 * leaves the bean as it is, so one bad value does not stop the others.
 */
public abstract class BaseConfigBean {

    private String configKey;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void parse(String configValue) {
        if (configValue == null || configValue.isEmpty()) {
            return;
        }
        try {
            doParse(configValue);
        } catch (Exception e) {
            Logger.w(getLogTAG(), "parse config failed: " + configValue, e);
        }
    }

    protected abstract void doParse(String configValue);

    protected abstract String getLogTAG();

    /**
     * Every value of the JSON object as a string: a nested object or array as its JSON text, JSON
     * null as null. Null for text that is no JSON object.
     */
    protected Map<String, String> fromJsonObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Map<String, String> valueMap = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                valueMap.put(key, jsonObject.isNull(key) ? null : jsonObject.get(key).toString());
            }
            return valueMap;
        } catch (JSONException e) {
            Logger.w(getLogTAG(), "not a json object: " + json);
            return null;
        }
    }

    /**
     * The text of each element of the JSON array. Null for text that is no JSON array.
     */
    protected List<String> fromJsonArray(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<String> valueList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                valueList.add(jsonArray.get(i).toString());
            }
            return valueList;
        } catch (JSONException e) {
            Logger.w(getLogTAG(), "not a json array: " + json);
            return null;
        }
    }
}
