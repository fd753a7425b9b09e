/*
 * Keeps app state in two places: a private SharedPreferences file named bsnl_cache for the token,
 * its expiry and key-value settings, and a concurrent in-memory map that lasts for this process.
 * Every *BySP method goes through sp, which uses the application context when given null. Writes
 * use apply, so readers see them at once while the disk write happens in the background. Reads of
 * an absent key return an empty string, 0 or false.
 */
package com.fenvalin.redianbusiness.base.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存：登录令牌、用户信息和各项设置。
 * The *BySP values live in one SharedPreferences file; put/remove/clearMap keep objects in memory
 * for this run only.
 */
public class BsnlCacheSDK {

    private static final String SP_NAME = "bsnl_cache";
    private static final String KEY_TOKEN = "tag_cachetoken";
    private static final String KEY_TOKEN_TIME = "tag_cachetoken_time";

    /**
     * ConcurrentHashMap rejects null values, which is why put removes the key instead of storing
     * null.
     */
    private static final Map<String, Object> MAP = new ConcurrentHashMap<>();

    /**
     * 打开存储文件：Android reads a preferences file in the background from its first open on.
     */
    public static void initMMKV() {
        // Only the open matters; the returned object is discarded, and later sp calls get the same
        // cached instance.
        sp(BaseApplication.getContext());
    }

    /**
     * 初始化内存缓存
     */
    public static void init() {
        // Same effect as clearMap; the preferences file is left untouched.
        MAP.clear();
    }

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application context, so the token methods can pass
        // null.
        Context c = context != null ? context : BaseApplication.getContext();
        return c.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // ============ 内存缓存 ============

    public static void put(String key, Object value) {
        if (value == null) {
            MAP.remove(key);
        } else {
            MAP.put(key, value);
        }
    }

    public static void remove(String key) {
        MAP.remove(key);
    }

    public static void clearMap() {
        MAP.clear();
    }

    // ============ 令牌 ============

    public static void putTokenBySP(String token) {
        // apply updates the in-memory copy at once, so getTokenBySP sees the new token
        // immediately.
        sp(null).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void putTokenBySPTime(long tokenExpirySecond) {
        // Stored as a long number of seconds under its own key; removeTokenBySP clears it together
        // with the token.
        sp(null).edit().putLong(KEY_TOKEN_TIME, tokenExpirySecond).apply();
    }

    public static String getTokenBySP() {
        // Returns an empty string when no token is stored, which callers check with
        // TextUtils.isEmpty.
        return sp(null).getString(KEY_TOKEN, "");
    }

    public static void removeTokenBySP() {
        // Both removals go through one editor, so they are applied together.
        sp(null).edit().remove(KEY_TOKEN).remove(KEY_TOKEN_TIME).apply();
    }

    // ============ 设置 ============

    public static void putStringBySP(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringBySP(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putIntBySP(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntBySP(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putBooleanBySP(String key, boolean value) {
        sp(null).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanBySP(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void removeBySP(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 搜索记录：the JSON array that putStringBySP stored under the key, or null when none.
     */
    public static List<String> getSearchHistory(String key) {
        // A null context reads the same named file that putStringBySP writes through any context.
        String json = getStringBySP(null, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson throws JsonSyntaxException when the stored text is not a JSON array of strings; the
        // anonymous TypeToken keeps the List<String> type available at runtime.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
