/*
 * Sets each schedule's venue favorite flag from the loaded id list, serving as the map step of
 * markFavorites.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;

final class MarkFavoritesFunc implements rx.functions.Func1 {

    private final List items;

    private MarkFavoritesFunc(List items) {
        this.items = items;
    }

    public static rx.functions.Func1 create(List items) {
        return new MarkFavoritesFunc(items);
    }

    @Override
    public Object call(Object o) {
        List<Integer> favorites = (List<Integer>) o;
        for (Schedule schedule : (List<Schedule>) items) {
            Venue venue = schedule.getVenue();
            if (venue != null) {
                // Unlike groupFavorites, this also writes false, so a venue no longer in favorites
                // is cleared; schedules without a venue are skipped.
                venue.setActive(favorites.contains(Integer.valueOf(venue.getCode())));
            }
        }
        // Returns the captured list itself, its venues updated in place.
        return items;
    }
}
