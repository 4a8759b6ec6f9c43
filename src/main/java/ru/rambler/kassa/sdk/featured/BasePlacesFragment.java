/*
 * Base list fragment for grouped lists of Place items that adds a menu with search and map
 * entries. Search opens SearchActivity with the category in searchType. Map collects every Place
 * in the adapter and passes that list to PlacesMapActivity. Any other menu item falls through to
 * the superclass. openActivityWithItem lets subclasses start an activity with an item attached
 * under the "data" extra, routed through AppUtils.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapActivity;
import ru.rambler.kassa.sdk.global_search.SearchActivity;
import ru.rambler.kassa.sdk.ui3.AppUtils;

public abstract class BasePlacesFragment extends BaseListFragment<Place> {

    /**
     * Category passed to the search screen. It defaults to CINEMA, and subclasses can assign
     * another before the menu is used.
     */
    protected SearchActivity.SearchCategory searchType = SearchActivity.SearchCategory.CINEMA;

    @Override
    public boolean isGrouped() {
        // Returns true unless a subclass overrides it.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the search and map entries after whatever the superclass menu put in.
        inflater.inflate(R.menu.menu_places_global_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, String.format("places menu item clicked: %s", item));

        boolean handled;

        int id = item.getItemId();
        if (id == R.id.menu_search) {
            startActivity(SearchActivity.createIntent(getActivity(), searchType));
            handled = true;
        } else if (id == R.id.menu_map) {
            // Assumes the adapter is an ItemAdapter. getAllItems can include non-place
            // items such as group headers, so they are filtered out.
            List<Item> items = ((ItemAdapter) getAdapter()).getAllItems();
            List<Place> places = new ArrayList<>();
            for (Item item2 : items) {
                if (item2 instanceof Place) {
                    places.add((Place)item2);
                }
            }
            // If the adapter holds no places, an empty list is passed as is.
            PlacesMapActivity.start(getActivity(), places);
            handled = true;
        } else {
            // Unknown ids go to the superclass so its own menu entries keep working.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public Bundle createExtras() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    /**
     * The receiving activity must read the item back under the same "data" key used here.
     */
    protected void openActivityWithItem(Class activityClass, Item item) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("data", item);
        AppUtils.startActivityWithSection(activity, intent);
    }
}
