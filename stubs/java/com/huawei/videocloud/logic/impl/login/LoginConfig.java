package com.huawei.videocloud.logic.impl.login;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.huawei.videocloud.sdk.mem.bean.FilterParameter;
import com.huawei.videocloud.ui.content.bean.OrderInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's sign-in settings. Its answers come from the JSON file that the system
 * property stub.login names, stubs/data/login.json by default: the category header, the number of
 * VODs to ask for per category, and per category id its scope (the id itself where none is
 * given), filters and order.
 */
public class LoginConfig {
    private static LoginConfig instance;

    private JsonArray categoryHeader;

    private int requestSize;

    private Map<String, String> scopes = new HashMap<String, String>();

    private Map<String, List<FilterParameter>> filters = new HashMap<String, List<FilterParameter>>();

    private Map<String, OrderInfo> orders = new HashMap<String, OrderInfo>();

    public static synchronized LoginConfig getInstance() {
        if (instance == null) {
            try {
                String path = System.getProperty("stub.login", "stubs/data/login.json");
                String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                instance = new Gson().fromJson(json, LoginConfig.class);
            } catch (IOException e) {
                throw new IllegalStateException("no sign-in settings", e);
            }
        }
        return instance;
    }

    /**
     * JSON array of {"categoryid": tab id, "bannerid": banner category id}.
     */
    public String getCategoryHeader() {
        return categoryHeader == null ? null : categoryHeader.toString();
    }

    public int getRequestSizeByID(String categoryId) {
        return requestSize;
    }

    public String getScopeById(String categoryId) {
        return scopes.containsKey(categoryId) ? scopes.get(categoryId) : categoryId;
    }

    public List<FilterParameter> getCategoryActionById(String categoryId) {
        return filters.containsKey(categoryId) ? filters.get(categoryId) : new ArrayList<FilterParameter>();
    }

    public OrderInfo getOrderInfoByID(String categoryId) {
        return orders.containsKey(categoryId) ? orders.get(categoryId) : new OrderInfo();
    }
}
