package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.CacheItem;

/**
 * Passes items younger than maxAgeMillis; an item exactly maxAgeMillis old is rejected.
 */
final class CacheItemFreshFilter implements f.c.f_2 {
    private final long maxAgeMillis;

    private CacheItemFreshFilter(long maxAgeMillis){
        this.maxAgeMillis = maxAgeMillis;
    }

    public static f.c.f_2 create(long maxAgeMillis) {
        return new CacheItemFreshFilter(maxAgeMillis);
    }

    @Override
    public Object call(Object o) {
        // Assumes a non-null item; must run after CacheItemNotNullFilter.
        return System.currentTimeMillis() - ((CacheItem) o).getCreationDate() < maxAgeMillis;
    }
}
