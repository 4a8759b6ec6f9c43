/*
 * Declares reading a string by tag and writing a string by key.
 */
package ru.rambler.popcorn.sdk.domain;

public interface KeyValueStore {
    String getValue(String tag);
    void setValue(String key, String value);
}
