/*
 * Wraps FavoritesInteractor.applyFavorites as a raw rx Func1 so filterFavorites can map the loaded
 * favorite ids onto the venue groups it captured.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

final class FilterFavoritesFunc implements rx.functions.Func1 {
    private final FavoritesInteractor interactor;
    private final List items;

    private FilterFavoritesFunc(FavoritesInteractor interactor, List items) {
        this.interactor = interactor;
        this.items = items;
    }

    public static rx.functions.Func1 create(FavoritesInteractor interactor, List items) {
        return new FilterFavoritesFunc(interactor, items);
    }

    @Override
    public Object call(Object o) {
        // The unchecked cast relies on the upstream Single emitting the id list from
        // fetchFavoriteIds.
        List<Integer> favorites = (List<Integer>) o;
        return interactor.applyFavorites(items, favorites);
    }
}
