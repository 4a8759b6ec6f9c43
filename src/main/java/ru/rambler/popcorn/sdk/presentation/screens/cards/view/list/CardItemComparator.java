/*
 * Orders schedules so those at an active venue come before the rest, leaving schedules of equal
 * activity tied.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.list;

import java.util.Comparator;

import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;

final class CardItemComparator implements Comparator {

    /**
     * Stateless, so one shared instance serves all sorts.
     */
    private static final CardItemComparator INSTANCE = new CardItemComparator();

    private CardItemComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    // Active venues come first
    @Override
    public int compare(Object first, Object second) {
        Schedule schedule = (Schedule) first;
        Schedule secondSchedule = (Schedule) second;
        Venue firstVenue = schedule.getVenue();
        Venue secondVenue = secondSchedule.getVenue();
        // A missing venue counts as inactive, so that schedule sorts with the inactive ones.
        boolean firstActive = firstVenue != null && firstVenue.isActive();
        boolean secondActive = secondVenue != null && secondVenue.isActive();
        // Arguments are swapped to put true first: an active first and an inactive second gives
        // compare(false, true) = -1, so the first sorts earlier; two actives or two inactives give
        // 0, and Collections.sort, being stable, keeps their existing order.
        int result = Boolean.compare(secondActive, firstActive);
        return result;
    }

}
