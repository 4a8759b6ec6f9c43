/*
 * Key-value store for string, long and boolean preferences; long and boolean reads take a default
 * value.
 */
package ru.rambler.buyticket.domain;

public interface PreferenceStorage {
    String getString(String key);
    void putLong(String key, long value);
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
