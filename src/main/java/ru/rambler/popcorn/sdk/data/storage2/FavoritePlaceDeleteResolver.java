/*
 * Tells StorIO how to delete a FavoritePlace: it removes the favorite_place_item row whose _id
 * equals the item's id.
 */
package ru.rambler.popcorn.sdk.data.storage2;

public class FavoritePlaceDeleteResolver extends com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver<FavoritePlace> {

    /**
     * Only id picks the row, so two items with the same placeId but different ids delete different
     * rows.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("favorite_place_item")
                .where("_id = ?")
                .whereArgs(new Integer[]{mapFavoritePlaceItem.id})
                .build();
    }
}
