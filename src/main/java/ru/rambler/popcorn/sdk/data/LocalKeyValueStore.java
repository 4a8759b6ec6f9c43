/*
 * Implements KeyValueStore on top of the app's default SharedPreferences, storing every value as a
 * string.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.rambler.popcorn.sdk.domain.KeyValueStore;

public class LocalKeyValueStore implements KeyValueStore {
    private SharedPreferences preferences;

    public LocalKeyValueStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setValue(String key, String value) {
        // apply writes to memory at once and saves to disk in the background, so an immediate
        // getValue already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getValue(String key) {
        // An absent key yields an empty string rather than null.
        return preferences.getString(key, "");
    }
}
