/*
 * Rx mapping step that turns a list of favorite places into the list of their place ids, in the
 * same order.
 */
package ru.rambler.popcorn.sdk.data.storage;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;

final class ExtractPlaceIdsFunction implements rx.functions.Func1 {
    private static final ExtractPlaceIdsFunction instance = new ExtractPlaceIdsFunction();

    private ExtractPlaceIdsFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        List<FavoritePlace> places = (List<FavoritePlace>) o;
        List<Integer> ids = new ArrayList<>();
        // A null list yields an empty id list instead of failing.
        if (places != null) {
            for (FavoritePlace place : places) {
                ids.add(place.getPlaceId());
            }
        }
        return ids;
    }
}
