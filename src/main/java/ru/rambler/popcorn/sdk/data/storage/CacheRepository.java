/*
 * Caches arbitrary objects as JSON in the cache table. A write serializes the object into a
 * timestamped item and stores it. A read loads the item by key, drops it if it is missing or
 * stale, and parses it back. The serializer is package-visible because the deserializer step reads
 * it.
 */
package ru.rambler.popcorn.sdk.data.storage;

import rx.Observable;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.helpers.JsonParser;
import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

public class CacheRepository implements CacheStore {
    private final CacheItemStore store;
    final JsonParser serializer;

    public CacheRepository(CacheItemStore store, JsonParser serializer) {
        this.store = store;
        this.serializer = serializer;
    }

    @Override
    public <T> Observable<T> get(String key, Class<T> clazz) {
        // one day
        return getWithExpiry(key, clazz, 86400000L);
    }

    @Override
    public <T> Observable<T> getWithExpiry(String key, Class<T> clazz, long expiryTime) {
        // first() takes a single emission so the read completes; an absent or expired entry, or a
        // null parse result, gives an empty observable, not an error.
        return store.get(key)
                .first()
                .filter(CacheItemNotNullFilter.getInstance())
                .filter(CacheItemFreshFilter.create(expiryTime))
                .map(CacheItemDeserializer.create(this, clazz))
                .filter(ObjectNotNullFilter.getInstance());
    }

    @Override
    public <T> Observable<T> put(String key, T object) {
        // Serialization runs lazily on subscription; the put result is discarded and the original
        // object is emitted.
        return Observable.fromCallable(PutItemCallable.create(this, key, object))
                .flatMap(CachePutFunction.create(this.store))
                .map(ReturnValueFunction.create(object));
    }

    final <T> CacheItem toCacheItem(String key, T object) {
        String value = serializer.toJson(object);
        return value == null ? null :
                new CacheItem.Builder()
                        .setKey(key)
                        .setValue(value)
                        .setCreationDate(System.currentTimeMillis())
                        .build();
    }
}
