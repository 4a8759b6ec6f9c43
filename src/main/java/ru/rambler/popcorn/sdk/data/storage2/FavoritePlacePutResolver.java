/*
 * StorIO put mapping for FavoritePlace. The base DefaultPutResolver chooses between the insert and
 * update queries built here, and both take their column values from mapToContentValues.
 */
package ru.rambler.popcorn.sdk.data.storage2;

import android.content.ContentValues;

public class FavoritePlacePutResolver extends com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver<FavoritePlace> {


    /**
     * The insert query names only the table; the stage, _id and place_id values come from
     * mapToContentValues.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery mapToInsertQuery(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.InsertQuery.builder()
                .table("favorite_place_item")
                .build();
    }


      @Override
      public com.pushtorefresh.storio.sqlite.queries.UpdateQuery mapToUpdateQuery(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.UpdateQuery.builder()
        .table("favorite_place_item")
        .where("_id = ?")
        .whereArgs(new Integer[]{mapFavoritePlaceItem.id})
        .build();
      }


    @Override
    public ContentValues mapToContentValues(FavoritePlace mapFavoritePlaceItem) {
        // Initial capacity 3 matches the three columns written below.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put("stage", mapFavoritePlaceItem.stage);
        // id is written even when it is null, so the values always include _id along with stage
        // and place_id.
        contentValues.put("_id", mapFavoritePlaceItem.id);
        contentValues.put("place_id", mapFavoritePlaceItem.placeId);

        return contentValues;
    }
}
