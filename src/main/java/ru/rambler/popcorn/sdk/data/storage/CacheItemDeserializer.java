/*
 * Rx mapping step that turns a stored cache item back into an object of a chosen class.
 */
package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

final class CacheItemDeserializer implements rx.functions.Func1 {
    private final CacheRepository repository;
    private final Class clazz;

    private CacheItemDeserializer(CacheRepository repository, Class clazz) {
        this.repository = repository;
        this.clazz = clazz;
    }

    public static rx.functions.Func1 create(CacheRepository repository, Class clazz) {
        return new CacheItemDeserializer(repository, clazz);
    }

    @Override
    public Object call(Object o) {
        // Parses the item's JSON value with the repository's serializer; the input must be a
        // CacheItem, or the cast throws.
        return repository.serializer.fromJson(((CacheItem) o).getValue(), clazz);
    }
}
