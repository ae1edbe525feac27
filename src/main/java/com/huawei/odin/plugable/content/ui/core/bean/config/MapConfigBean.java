/*
 * String-to-string settings map filled from a JSON object, with typed reads that fall back to a
 * default the caller gives. getAll returns a copy, so callers cannot change the map through it.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import com.elrotec.framework.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MapConfigBean extends BaseConfigBean {
    private static final String TAG = "MapConfigBean";

    private Map<String, String> argsMap = new HashMap<>();

    public void putAll(Map anotherMap) {
        if (anotherMap != null) {
            argsMap.putAll(anotherMap);
        }
    }

    public Map<String, String> getAll() {
        Map<String, String> resultMap = new HashMap<>();
        resultMap.putAll(argsMap);

        return resultMap;
    }

    public void put(String key, String value) {
        if (key != null) {
            argsMap.put(key, value);
        }
    }

    public String getStringValue(String key) {
        return key == null ? null : argsMap.get(key);
    }

    /**
     * Returns ifEx for a missing or empty value. Otherwise Boolean.parseBoolean decides, so only
     * "true" in any letter case gives true, and "yes" or "1" gives false.
     */
    public boolean getBooleanValue(String key, boolean ifEx) {
        String value = getStringValue(key);

        if (!StringUtil.isEmpty(value)) {
            try {
                return Boolean.parseBoolean(value);
            } catch (Exception ex) {
                // do nothing
            }
        }

        return ifEx;
    }

    /**
     * Returns ifEx when the value is missing, empty or not a valid int. For example, "42" gives
     * 42, while "4.2" or "x" throws NumberFormatException, which is caught, and gives ifEx.
     */
    public int getIntValue(String key, int ifEx) {
        String value = getStringValue(key);

        if (!StringUtil.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (Exception ex) {
                // do nothing
            }
        }

        return ifEx;
    }

    /**
     * Parsing merges into the existing entries instead of clearing them, so after a second parse,
     * keys from the first remain unless they are overwritten.
     */
    @Override
    protected void doParse(String configValue) {
        Map dataMap = fromJsonObject(configValue);

        putAll(dataMap);
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public String toString() {
        return "MapConfigBean{" +
                "argsMap=" + argsMap +
                '}';
    }

}
