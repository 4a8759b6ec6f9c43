/*
 * Stores favorite places in the favorite place table through StorIO and answers queries about them
 * as Rx Completable and Single values. Removal and lookup both match rows on the pair of stage and
 * place id. Saving goes through the put resolver registered for the type.
 */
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

    /**
     * Whether this inserts or updates is decided by the registered FavoritePlace put resolver; the
     * table has no unique constraint on stage and place id.
     */
    public Completable save(final FavoritePlace favoritePlace) {
        return client.put()
                .object(favoritePlace)
                .prepare()
                .asRxCompletable();
    }

    /**
     * Deletes every row with the same stage and place id, so any duplicates saved earlier are
     * removed together.
     */
    public Completable remove(final FavoritePlace favoritePlace) {
        return client.delete()
                .byQuery(
                        com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                                .table("favorite_place_item")
                                .where("stage=? and place_id=?")
                                .whereArgs(
                                        favoritePlace.getStage(),
                                        favoritePlace.getPlaceId()
                                )
                                .build()
                )
                .prepare()
                .asRxCompletable();
    }

    /**
     * Emits true when a matching row exists; with no match the lookup yields null, which the
     * filter turns into false.
     */
    public Single<Boolean> contains(final FavoritePlace favoritePlace) {
        return client.get()
                .object(FavoritePlace.class)
                .withQuery(
                        com.pushtorefresh.storio.sqlite.queries.Query.builder()
                                .table("favorite_place_item")
                                .where("stage=? and place_id=?")
                                .whereArgs(
                                        favoritePlace.getStage(),
                                        favoritePlace.getPlaceId()
                                )
                                .build()
                )
                .prepare()
                .asRxSingle()
                .map(FavoritePlaceNotNullFilter.getInstance());
    }

    /**
     * Emits the place ids of all rows with the given stage, in query order; when no row matches,
     * it emits an empty list.
     */
    public Single<List<Integer>> getPlaceIdsByStage(String stage) {
        return client.get()
                .listOfObjects(FavoritePlace.class)
                .withQuery(
                        com.pushtorefresh.storio.sqlite.queries.Query.builder()
                                .table("favorite_place_item")
                                .where("stage=?")
                                .whereArgs(
                                        stage
                                )
                                .build())
                .prepare()
                .asRxSingle()
                .map(ExtractPlaceIdsFunction.getInstance());
    }
}
