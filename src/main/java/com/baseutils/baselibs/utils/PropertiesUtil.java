package com.baseutils.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import base.App;

/**
 * The app's stored settings and flags, kept in one SharedPreferences file.
 */
public class PropertiesUtil {

    /** Keys of the stored values. */
    public interface SpKey {
        String READ_CACHE = "read_cache";
        /** Prefix: the account is appended. */
        String USER_NOTIFY = "user_notify_";
        String DIALOG_NOTIFY_SETTING = "dialog_notify_setting";
        String TEENAGER_MODE_OPEN = "teenager_mode_open";
        String DIALOG_GREET = "dialog_greet";
        String USER_LOGIN_TOKEN = "user_login_token";
        String LAST_COMBO_GIFT = "last_combo_gift";
        String LIVING = "living";
    }

    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
