package ru.rambler.popcorn.sdk.data.storage2;

import android.content.ContentValues;

public class CacheItemPutResolver extends com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver<CacheItem> {


    /**
     * Inserts go into the same cache_item table that the update and delete use.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery a(CacheItem mapCacheItem) {
        return com.pushtorefresh.storio.sqlite.queries.InsertQuery.c()
                .a("cache_item")
                .a();
    }

    /**
     * Updates match on _id. An item with no id matches no row.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.UpdateQuery b(CacheItem mapCacheItem) {
        return com.pushtorefresh.storio.sqlite.queries.UpdateQuery.d()
                .a("cache_item")
                .a("_id = ?")
                .a(new Integer[]{mapCacheItem.id})
                .a();
    }

    /**
     * Puts _id even when it is null, and each key matches a column read in CacheItemGetResolver.
     */
    @Override
    public ContentValues c(CacheItem mapCacheItem) {
        ContentValues contentValues = new ContentValues(4);

        contentValues.put("_id", mapCacheItem.id);
        contentValues.put("creation_date", mapCacheItem.creationDate);
        contentValues.put("value", mapCacheItem.value);
        contentValues.put("key", mapCacheItem.key);

        return contentValues;
    }

}
