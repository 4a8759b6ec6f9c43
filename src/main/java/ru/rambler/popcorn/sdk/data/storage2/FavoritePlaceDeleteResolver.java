package ru.rambler.popcorn.sdk.data.storage2;

public class FavoritePlaceDeleteResolver extends com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver<FavoritePlace> {

    /**
     * Deletes by _id, not by placeId, so the item has to come from a read.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery a(FavoritePlace mapFavoritePlaceItem) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.d()
                .a("favorite_place_item")
                .a("_id = ?")
                .a(new Integer[]{mapFavoritePlaceItem.id})
                .a();
    }
}
