/*
 * One row of favorite_place_item: a place id together with a stage string. Items are created
 * through the Builder returned by builder() and are written and read by the FavoritePlace
 * resolvers.
 */
package ru.rambler.popcorn.sdk.data.storage2;

public class FavoritePlace {

    String stage;

    /**
     * The Builder has no setter for id, so a built item has a null id until it is loaded through
     * FavoritePlaceGetResolver.
     */
    Integer id;

    /**
     * placeId is a primitive int, so it is 0 when setPlaceId is never called.
     */
    int placeId;

    public String getStage() {
        return stage;
    }

    public int getPlaceId() {
        return placeId;
    }

    public static FavoritePlace.Builder builder() {
        return new FavoritePlace.Builder();
    }

    /**
     * The private constructor makes builder() the only entry point; all setters change one shared
     * instance, which build() returns every time.
     */
    public static class Builder {
        private FavoritePlace item = new FavoritePlace();

        private Builder() {}

        public FavoritePlace.Builder setStage(String stage) {
            item.stage = stage;
            return this;
        }

        public FavoritePlace.Builder setPlaceId(int placeId) {
            item.placeId = placeId;
            return this;
        }

        public FavoritePlace build() {
            return item;
        }
    }
}
