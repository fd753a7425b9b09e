package com.bisinuolan.sdk.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Stand-in for the maker's remote config SDK (com.bisinuolan.sdk.appconfig). A config push is a
 * JSON object of key to value; each value is kept (in the app's preferences) and read back by key.
 */
public class AppConfigSDK {
    private static final AppConfigSDK INSTANCE = new AppConfigSDK();
    private static final String PREFS = "app_config_sdk";

    public static AppConfigSDK getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void updateByPush(String json) {
        LinkedTreeMap<String, Object> config = new Gson().fromJson(json, LinkedTreeMap.class);
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : config.keySet()) {
            editor.putString(key, new Gson().toJson(config.get(key)));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public LinkedTreeMap<String, Object> getList(String key, LinkedTreeMap<String, Object> defaultValue) {
        String value = prefs().getString(key, null);
        return value == null ? defaultValue : new Gson().fromJson(value, LinkedTreeMap.class);
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
