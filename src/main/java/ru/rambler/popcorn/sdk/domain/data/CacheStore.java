/*
 * Key-value cache contract whose reads, expiring reads and writes each return an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.data;

import rx.Observable;

public interface CacheStore {
    <T> Observable<T> get(String key, Class<T> type);

    <T> Observable<T> getWithExpiry(String key, Class<T> type, long expiryMillis);

    <T> Observable<T> put(String key, T element);
}
