/*
 * Declares reading strings by integer id or by key, and storing strings by key.
 */
package ru.rambler.popcorn.sdk.domain;

public interface StringStorage {
    String getStringById(int id);
    String getString(String key);
    void putString(String key, String value);
    String getSavedString(String key);
}
