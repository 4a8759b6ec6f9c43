/*
 * Deferred step that converts a key and an object into a timestamped cache item once the put
 * observable is subscribed, so JSON serialization and the creation time happen at subscription,
 * not at the call.
 */
package ru.rambler.popcorn.sdk.data.storage;

import java.util.concurrent.Callable;

final class PutItemCallable implements Callable {
    private final CacheRepository repository;
    private final String key;
    private final Object object;

    private PutItemCallable(CacheRepository repository, String key, Object object) {
        this.repository = repository;
        this.key = key;
        this.object = object;
    }

    public static Callable create(CacheRepository repository, String key, Object object) {
        return new PutItemCallable(repository, key, object);
    }

    @Override
    public Object call() throws Exception {
        return repository.toCacheItem(key, object);
    }
}
