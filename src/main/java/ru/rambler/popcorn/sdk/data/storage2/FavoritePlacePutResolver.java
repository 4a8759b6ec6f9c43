package ru.rambler.popcorn.sdk.data.storage2;

import android.content.ContentValues;

public class FavoritePlacePutResolver extends com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver<FavoritePlace> {


    /**
     * Inserts target favorite_place_item, the same table used by the update and delete.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery a(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.InsertQuery.c()
                .a("favorite_place_item")
                .a();
    }


      /**
       * Updates match on _id. An item with no id matches no row.
       */
      @Override
      public com.pushtorefresh.storio.sqlite.queries.UpdateQuery b(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.UpdateQuery.d()
        .a("favorite_place_item")
        .a("_id = ?")
        .a(new Integer[]{mapFavoritePlaceItem.id})
        .a();
      }


    /**
     * The keys must match the column names read in FavoritePlaceGetResolver.
     */
    @Override
    public ContentValues c(FavoritePlace mapFavoritePlaceItem) {
        ContentValues contentValues = new ContentValues(3);

        contentValues.put("stage", mapFavoritePlaceItem.stage);
        contentValues.put("_id", mapFavoritePlaceItem.id);
        contentValues.put("place_id", mapFavoritePlaceItem.placeId);

        return contentValues;
    }
}
