/*
 * Maps a favorite place to whether it is non-null; this turns a single-object lookup into a
 * boolean presence answer.
 */
package ru.rambler.popcorn.sdk.data.storage;

import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;

final class FavoritePlaceNotNullFilter implements rx.functions.Func1 {
    private static final FavoritePlaceNotNullFilter instance = new FavoritePlaceNotNullFilter();

    private FavoritePlaceNotNullFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((FavoritePlace) o) != null;
    }
}
