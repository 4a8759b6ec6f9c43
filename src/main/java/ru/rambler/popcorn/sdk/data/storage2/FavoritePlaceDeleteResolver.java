package ru.rambler.popcorn.sdk.data.storage2;

public class FavoritePlaceDeleteResolver extends com.g.a.c.b.a.a_2<FavoritePlace> {

    /**
     * Deletes by _id, not by placeId, so the item has to come from a read.
     */
    @Override
    public com.g.a.c.c.a_2 a(FavoritePlace mapFavoritePlaceItem) {
        return com.g.a.c.c.a_2.d()
                .a("favorite_place_item")
                .a("_id = ?")
                .a(new Integer[]{mapFavoritePlaceItem.id})
                .a();
    }
}
