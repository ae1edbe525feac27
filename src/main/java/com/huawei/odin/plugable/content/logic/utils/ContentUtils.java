/*
 * Static helpers for content logic: one parses a string to an int with -1 as the failure value,
 * the other looks up a banner id for a category id in the category header JSON held by the
 * LoginConfig singleton. Both catch their errors and return a fallback instead of throwing, so
 * callers must check for -1 or an empty string.
 */
package com.huawei.odin.plugable.content.logic.utils;

import android.text.TextUtils;

import com.huawei.videocloud.logic.impl.login.LoginConfig;
import com.elrotec.framework.plugable.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content related util class
 *
 */
public class ContentUtils {
    private static String TAG = ContentUtils.class.getSimpleName();

    // 默认的取集合数量
    public static String DEFAULT_FETCHER_SIZE = "5";

    // 默认的获取短视频数量
    public static String DEFAULT_SHORT_VIDEO_SIZE = "10";

    // 默认的顺序拉取策略个数
    public static int DEFAULT_SEQ_FETCHER_SIZE = 5;

    /**
     * 字符转Int, 转换错误,默认返回-1
     *
     * @param str 字符
     * @return int 数字
     */
    public static int stringToInt(String str) {
        // -1 is returned both on a parse failure and for the input "-1", so callers cannot tell
        // the two apart; a null input also makes parseInt throw NumberFormatException and gives
        // -1.
        int result = -1;
        try {
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据CategoryId从CategoryHeader配置中获取bannerId
     *
     * @param categoryId categroyId
     * @return 对应的bannerId, 找不到时返回空字符串
     */
    public static String getBannerIdByCategoryId(String categoryId) {
        String bannerId = "";
        // The header is read as a JSON array of objects, e.g.
        // [{"categoryid":"12","bannerid":"b7"}], for which categoryId "12" yields "b7".
        String data = LoginConfig.getInstance().getCategoryHeader();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONArray dataJsonObjectList = new JSONArray(data);
                JSONObject json;
                for (int i = 0; i < dataJsonObjectList.length(); i++) {
                    json = (JSONObject) dataJsonObjectList.get(i);
                    // Entries missing either key are skipped, so one incomplete entry does not end
                    // the lookup.
                    if (!json.has("categoryid") || !json.has("bannerid")) {
                        continue;
                    }
                    // categoryId must not be null once an entry has both keys; the break keeps the
                    // first match when ids repeat.
                    if (categoryId.equals(json.getString("categoryid"))) {
                        bannerId = json.getString("bannerid");
                        break;
                    }
                }
            } else {
                Logger.d(TAG, "getCategoryHeader is empty, error.");
            }
        } catch (JSONException e) {
            // A malformed header is logged and the method returns the empty string.
            Logger.e(TAG, e.getMessage());
        }
        return bannerId;
    }
}
