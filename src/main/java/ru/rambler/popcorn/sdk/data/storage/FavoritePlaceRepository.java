package ru.rambler.popcorn.sdk.data.storage;

import f.a_2;
import f.h_2;

import java.util.List;

import com.g.a.c.c_2;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;

public class FavoritePlaceRepository {
    private c_2 client;

    public FavoritePlaceRepository(c_2 client) {
        this.client = client;
    }

    public a_2 save(final FavoritePlace favoritePlace) {
        // Inserts with no duplicate check, so saving the same stage and place twice can create two
        // rows.
        return client.b()
                .a(favoritePlace)
                .a()
                .d();
    }

    public a_2 remove(final FavoritePlace favoritePlace) {
        // Deletes every row matching both stage and place id, which also removes duplicates.
        return client.c()
                .a(
                        com.g.a.c.c.a_2.d()
                                .a("favorite_place_item")
                                .a("stage=? and place_id=?")
                                .a(
                                        favoritePlace.getStage(),
                                        favoritePlace.getPlaceId()
                                )
                                .a()
                )
                .a()
                .c();
    }

    /**
     * Emits true when a row with this stage and place id exists; the filter maps the looked-up
     * item to a boolean.
     */
    public h_2<Boolean> contains(final FavoritePlace favoritePlace) {
        return client.a()
                .b(FavoritePlace.class)
                .a(
                        com.g.a.c.c.c_2.j()
                                .a("favorite_place_item")
                                .a("stage=? and place_id=?")
                                .a(
                                        favoritePlace.getStage(),
                                        favoritePlace.getPlaceId()
                                )
                                .a()
                )
                .a()
                .c()
                .d(FavoritePlaceNotNullFilter.getInstance());
    }

    /**
     * Returns the place ids stored for the stage; an empty list when none match.
     */
    public h_2<List<Integer>> getPlaceIdsByStage(String stage) {
        return client.a()
                .a(FavoritePlace.class)
                .a(
                        com.g.a.c.c.c_2.j()
                                .a("favorite_place_item")
                                .a("stage=?")
                                .a(
                                        stage
                                )
                                .a())
                .a()
                .c()
                .d(ExtractPlaceIdsFunction.getInstance());
    }
}
