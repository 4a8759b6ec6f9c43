/*
 * Turns a cache_item cursor row into a CacheItem for StorIO get operations. Columns are looked up
 * by name, so their order in the query does not matter.
 */
package ru.rambler.popcorn.sdk.data.storage2;

import android.database.Cursor;

public class CacheItemGetResolver extends com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver {

    /**
     * The raw DefaultGetResolver makes this return Object; callers that want the concrete type can
     * call toCacheItem directly.
     */
    @Override
    public Object mapFromCursor(Cursor cursor) {
        return toCacheItem(cursor);
    }

    public CacheItem toCacheItem(Cursor cursor) {
        CacheItem cacheItem = new CacheItem();

        // The _id column is checked for SQL NULL first, so a row with no id gives a null id rather
        // than a number from getInt.
        cacheItem.id = (cursor.isNull(cursor.getColumnIndex("_id")) ? null : cursor.getInt(cursor.getColumnIndex("_id")));
        cacheItem.creationDate = cursor.getLong(cursor.getColumnIndex("creation_date"));
        cacheItem.value = cursor.getString(cursor.getColumnIndex("value"));
        cacheItem.key = cursor.getString(cursor.getColumnIndex("key"));

        return cacheItem;
    }
}
