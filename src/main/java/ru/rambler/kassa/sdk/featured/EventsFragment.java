/*
 * Base list of events that adds a global search menu item and routes taps by event type: movies,
 * concerts and everything else each open their own detail activity. Search opens SearchActivity
 * for searchType, which defaults to the movie category.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ConcertsActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.PerformanceActivity;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.global_search.SearchActivity;

public abstract class EventsFragment extends BaseListFragment<Event> {

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item is added after whatever the superclass inflates.
        inflater.inflate(R.menu.menu_events_global_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        Log.d(TAG, String.format("events menu item clicked: %s", item));
        // Only the search item is handled here; other items fall through to the superclass.
        if (item.getItemId() == R.id.menu_search) {
            startActivity(SearchActivity.createIntent(getActivity(), searchType));
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onItemSelected(Item item) {
        if (item instanceof Event) {
            Event event = (Event) item;
            // The constant sits on the left of equals, so a null event type falls into the last
            // branch and opens PerformanceActivity.
            if (Event.EventType.MOVIE.str().equals(event.getType())) {
                openDetails(item, MovieActivity.class);
            } else if (Event.EventType.CONCERT.str().equals(event.getType())) {
                openDetails(item, ConcertsActivity.class);
            } else {
                openDetails(item, PerformanceActivity.class);
            }
        }
    }

    public Bundle buildArguments() {
        // Events pass no arguments.
        return null;
    }

    /**
     * Package-private, so subclasses in this package can change which category search opens.
     */
    SearchActivity.SearchCategory searchType = SearchActivity.SearchCategory.MOVIE;
}
