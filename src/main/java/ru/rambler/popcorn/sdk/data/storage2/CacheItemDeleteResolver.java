package ru.rambler.popcorn.sdk.data.storage2;

public class CacheItemDeleteResolver extends com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver<CacheItem> {

    /**
     * Deletes by _id alone, so the item needs an id that came from a read.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery a(CacheItem mapCacheItem) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.d()
                .a("cache_item")
                .a("_id = ?")
                .a(new Integer[]{mapCacheItem.id})
                .a();
    }
}
