/*
 * StorIO put mapping for CacheItem. The base DefaultPutResolver chooses between the insert and
 * update queries built here, and both take their column values from mapToContentValues.
 */
package ru.rambler.popcorn.sdk.data.storage2;

import android.content.ContentValues;

public class CacheItemPutResolver extends com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver<CacheItem> {


    /**
     * The insert query names only the table; the actual values come from mapToContentValues.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery mapToInsertQuery(CacheItem mapCacheItem) {
        return com.pushtorefresh.storio.sqlite.queries.InsertQuery.builder()
                .table("cache_item")
                .build();
    }

    @Override
    public com.pushtorefresh.storio.sqlite.queries.UpdateQuery mapToUpdateQuery(CacheItem mapCacheItem) {
        // The update targets the single row whose _id equals the item's id, so changing the key
        // does not change which row is updated.
        return com.pushtorefresh.storio.sqlite.queries.UpdateQuery.builder()
                .table("cache_item")
                .where("_id = ?")
                .whereArgs(new Integer[]{mapCacheItem.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CacheItem mapCacheItem) {
        // Initial capacity 4 matches the four columns written below.
        ContentValues contentValues = new ContentValues(4);

        // id is written even when it is null, so the values always include all four columns, _id
        // among them.
        contentValues.put("_id", mapCacheItem.id);
        contentValues.put("creation_date", mapCacheItem.creationDate);
        contentValues.put("value", mapCacheItem.value);
        contentValues.put("key", mapCacheItem.key);

        return contentValues;
    }

}
