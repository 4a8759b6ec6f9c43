/*
 * Turns a favorite_place_item cursor row into a FavoritePlace for StorIO get operations. Columns
 * are looked up by name, so their order in the query does not matter.
 */
package ru.rambler.popcorn.sdk.data.storage2;

import android.database.Cursor;

public class FavoritePlaceGetResolver extends com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver {

    @Override
    public Object mapFromCursor(Cursor cursor) {
        // The raw DefaultGetResolver makes this return Object; toFavoritePlace gives the typed
        // result.
        return toFavoritePlace(cursor);
    }

    public FavoritePlace toFavoritePlace(Cursor cursor) {
        FavoritePlace map = new FavoritePlace();

        map.stage = cursor.getString(cursor.getColumnIndex("stage"));
        // The _id column is checked for SQL NULL first, so a missing id stays null instead of
        // becoming a number from getInt.
        map.id = (cursor.isNull(cursor.getColumnIndex("_id")) ? null : cursor.getInt(cursor.getColumnIndex("_id")));
        map.placeId = cursor.getInt(cursor.getColumnIndex("place_id"));

        return map;
    }
}
