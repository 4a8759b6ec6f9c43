/*
 * Implements PreferenceStorage over the app's default shared preferences. Each write opens its own
 * editor and uses apply(), so the value lands in memory at once and reaches disk asynchronously.
 */
package ru.rambler.buyticket.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.rambler.buyticket.domain.PreferenceStorage;

public class SharedPreferencesStorage implements PreferenceStorage {

    private SharedPreferences prefs;

    public SharedPreferencesStorage(Context context) {
        // Uses the application context's default preferences, the same file StageSettings uses.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putLong(String key, long l) {
        prefs.edit().putLong(key, l).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        // Returns null when the key is absent, while the other getters fall back to the caller's
        // default.
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

}
