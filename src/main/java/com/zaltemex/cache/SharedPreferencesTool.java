package com.zaltemex.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltemex.application.JrApp;

/**
 * Key-value settings kept in the app's default shared preferences file.
 */
public class SharedPreferencesTool {
    private final SharedPreferences preferences;

    public SharedPreferencesTool(Context context) {
        preferences = context.getSharedPreferences("jr_settings", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesTool newInstance() {
        return new SharedPreferencesTool(JrApp.getContext());
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Null when nothing was saved under key.
     */
    public String getStringData(String key) {
        return preferences.getString(key, null);
    }

    /**
     * False when nothing was saved under key.
     */
    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }
}
