package ru.rambler.popcorn.sdk.data.storage;

import rx.Completable;
import rx.Single;

import java.util.List;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;

public class FavoritePlaceRepository {
    private StorIOSQLite client;

    public FavoritePlaceRepository(StorIOSQLite client) {
        this.client = client;
    }

    public Completable save(final FavoritePlace favoritePlace) {
        // Inserts with no duplicate check, so saving the same stage and place twice can create two
        // rows.
        return client.b()
                .a(favoritePlace)
                .a()
                .d();
    }

    public Completable remove(final FavoritePlace favoritePlace) {
        // Deletes every row matching both stage and place id, which also removes duplicates.
        return client.c()
                .a(
                        com.pushtorefresh.storio.sqlite.queries.DeleteQuery.d()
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
    public Single<Boolean> contains(final FavoritePlace favoritePlace) {
        return client.a()
                .b(FavoritePlace.class)
                .a(
                        com.pushtorefresh.storio.sqlite.queries.Query.j()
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
                .map(FavoritePlaceNotNullFilter.getInstance());
    }

    /**
     * Returns the place ids stored for the stage; an empty list when none match.
     */
    public Single<List<Integer>> getPlaceIdsByStage(String stage) {
        return client.a()
                .a(FavoritePlace.class)
                .a(
                        com.pushtorefresh.storio.sqlite.queries.Query.j()
                                .a("favorite_place_item")
                                .a("stage=?")
                                .a(
                                        stage
                                )
                                .a())
                .a()
                .c()
                .map(ExtractPlaceIdsFunction.getInstance());
    }
}
