/*
 * Chooses the fragment for one page of a category from the category type string and the badge
 * priority. Priority 1 gives an events list, and any other priority gives a places list for that
 * kind of venue. Unknown types fall into the "Event" branches.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesListFragment;

public class CategoryItemPageFactory {

    Fragment createFragment(String type, int priority) {
        // For example, ("Concert", 1) gives the events list "concerts", while ("Concert", 2) gives
        // the places list "concerthalls".
        return priority == 1 ? createEventsFragment(type) : createPlacesFragment(type);
    }

    private Fragment createEventsFragment(String badelLabel) {
        // A null type throws NullPointerException, as any switch on a null String does.
        switch (badelLabel) {
            case "Movie":
            case "Empty":
                return MoviesListFragment.newInstance();

            case "Performance":
                return OtherEventsFragment.newInstance("performances");

            case "Concert":
                return OtherEventsFragment.newInstance("concerts");

            case "Event":
            default:
                return OtherEventsFragment.newInstance("events");
        }
    }

    private Fragment createPlacesFragment(String badelLabel) {
        // "Empty" has no case here, so a places page for it falls to the default "eventplaces".
        switch (badelLabel) {
            case "Movie":
                return PlacesListFragment.newInstance("cinemas");

            case "Performance":
                return PlacesListFragment.newInstance("theaters");

            case "Concert":
                return PlacesListFragment.newInstance("concerthalls");

            case "Event":
            default:
                return PlacesListFragment.newInstance("eventplaces");
        }
    }
}
