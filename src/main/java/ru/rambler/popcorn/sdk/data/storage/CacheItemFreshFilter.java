/*
 * Rx filter that passes a cache item only while it is younger than a fixed maximum age.
 */
package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

final class CacheItemFreshFilter implements rx.functions.Func1 {
    private final long maxAgeMillis;

    private CacheItemFreshFilter(long maxAgeMillis){
        this.maxAgeMillis = maxAgeMillis;
    }

    public static rx.functions.Func1 create(long maxAgeMillis) {
        return new CacheItemFreshFilter(maxAgeMillis);
    }

    @Override
    public Object call(Object o) {
        // The comparison is strict, so with a one-day limit an item exactly 86400000 ms old is
        // dropped.
        return System.currentTimeMillis() - ((CacheItem) o).getCreationDate() < maxAgeMillis;
    }
}
