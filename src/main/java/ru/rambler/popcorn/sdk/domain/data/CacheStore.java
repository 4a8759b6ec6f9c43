package ru.rambler.popcorn.sdk.domain.data;

import reactive.Stream;

/**
 * Key-based store returning streams. getWithExpiry takes an expiry in milliseconds, and put
 * returns a stream typed as the element.
 */
public interface CacheStore {
    <T> Stream<T> get(String key, Class<T> type);

    <T> Stream<T> getWithExpiry(String key, Class<T> type, long expiryMillis);

    <T> Stream<T> put(String key, T element);
}
