/*
 * Tells StorIO how to delete a CacheItem: it removes the cache_item row whose _id equals the
 * item's id.
 */
package ru.rambler.popcorn.sdk.data.storage2;

public class CacheItemDeleteResolver extends com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver<CacheItem> {

    /**
     * Only id is read here, so the key, value and date have no effect on which row is deleted.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(CacheItem mapCacheItem) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("cache_item")
                .where("_id = ?")
                .whereArgs(new Integer[]{mapCacheItem.id})
                .build();
    }
}
