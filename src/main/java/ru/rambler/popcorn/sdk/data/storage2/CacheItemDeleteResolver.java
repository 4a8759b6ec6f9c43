package ru.rambler.popcorn.sdk.data.storage2;

public class CacheItemDeleteResolver extends com.g.a.c.b.a.a_2<CacheItem> {

    /**
     * Deletes by _id alone, so the item needs an id that came from a read.
     */
    @Override
    public com.g.a.c.c.a_2 a(CacheItem mapCacheItem) {
        return com.g.a.c.c.a_2.d()
                .a("cache_item")
                .a("_id = ?")
                .a(new Integer[]{mapCacheItem.id})
                .a();
    }
}
