/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by strings, plus
 * named helpers for the guest flag and the theme. Each new manager opens the file by the same
 * name, so they all share one store.
 */
package com.welvivio.myblog.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvivio.myblog.sheets.ThemeType;

/**
 * The app's saved settings and session, in one SharedPreferences file. Unsaved keys read as "",
 * false or 0; the theme defaults to SYSTEM.
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "myBlogPrefs";
    private static final String KEY_LOGIN_WITHOUT_TOKEN = "loginWithoutToken";
    private static final String KEY_THEME = "keyTheme";

    private final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        // apply() writes to memory at once and to disk in the background, so a read right after a
        // save already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveDate(String key, long time) {
        preferences.edit().putLong(key, time).apply();
    }

    public long getDate(String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * True while the user browses as a guest ("Skip" on Login).
     */
    public void saveLoginWithoutToken(boolean value) {
        saveBoolean(KEY_LOGIN_WITHOUT_TOKEN, value);
    }

    public boolean getLoginWithoutToken() {
        return getBoolean(KEY_LOGIN_WITHOUT_TOKEN);
    }

    public void saveTheme(ThemeType theme) {
        // The theme is stored by its enum name, for example DARK as "DARK", which getTheme turns
        // back with valueOf.
        saveString(KEY_THEME, theme.name());
    }

    public ThemeType getTheme() {
        String theme = getString(KEY_THEME);
        // An empty value, whether never saved or cleared, means SYSTEM. Any other string that
        // doesn't name a ThemeType makes valueOf throw IllegalArgumentException.
        return theme.isEmpty() ? ThemeType.SYSTEM : ThemeType.valueOf(theme);
    }

    /**
     * Clears everything, the theme included.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }
}
