package com.huawei.videocloud.framework.temp;

/**
 * Stand-in for the host's settings centre: each setting, such as cfg_app_system_lang, is read
 * from the system property of the same name.
 */
public class ConfigCenterWrapper {
    private static final ConfigCenterWrapper instance = new ConfigCenterWrapper();

    public static ConfigCenterWrapper getInstance() {
        return instance;
    }

    public Object get(String key) {
        return System.getProperty(key);
    }
}
