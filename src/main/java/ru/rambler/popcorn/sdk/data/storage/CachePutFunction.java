/*
 * Rx flat-map step that writes a cache item through the store and returns the store's put
 * observable, whose result is null for skipped items.
 */
package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

final class CachePutFunction implements rx.functions.Func1 {
    private final CacheItemStore store;

    private CachePutFunction(CacheItemStore store) {
        this.store = store;
    }

    public static rx.functions.Func1 create(CacheItemStore store) {
        return new CachePutFunction(store);
    }

    @Override
    public Object call(Object o) {
        return store.put((CacheItem) o);
    }
}
