/*
 * Shows a searchable, filterable list of events under a header that holds a location picker and a
 * sport-type spinner. SessionPresenter is bound in onStart and released in onStop, and it reports
 * back through hideProgress, setData and showError. setData stores the items and sections, then
 * updateList either shows every item or has filterEvents keep the ScheduleEntry rows that pass the
 * text and city checks. Location changes, pull-to-refresh, retry and a new sport type all call
 * eventPresenter.load, and clicking a ScheduleEntry opens the ticket flow through OrderNavigator.
 */
package ru.rambler.kassa.sdk.featured;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.ItemList;
import ru.rambler.kassa.sdk.domain.vo.Badge;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.SeatMap;
import ru.rambler.kassa.sdk.domain.vo.Section2;
import ru.rambler.kassa.sdk.geo.callback.GeoCallbacks;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.callback.GeoListener;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.providers.SessionPresenter;
import ru.rambler.kassa.sdk.ui.EventItemBinder;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.EventFilter;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;
import ru.rambler.kassa.sdk.ui2.PlacesView;

public class EventListFragment extends ListFragment
        implements PlacesView, GeoCallbacks {
    private SearchView searchView;
    /**
     * Kept from onCreateView for the adapter's getView, which inflates section rows with it.
     */
    private LayoutInflater inflater;
    SessionPresenter eventPresenter;
    private MenuItem searchMenuItem;
    GeoManager geoManager;
    private GeoWidget geoWidget;
    /**
     * Current search text; null or empty means no text filter.
     */
    private String query = null;
    /**
     * For cityId and sportTypeId, -1 means no filter; updateList shows the full list only when
     * query is empty and both are -1.
     */
    private int cityId = -1;
    private int sportTypeId = -1;
    /**
     * Items and sections from the last setData; null before the first one arrives.
     */
    private List<Item> events;
    private List<Section2> sportTypes;
    OrderNavigator orderRouter;
    private EventListAdapter adapter;
    private View rootView;
    private Spinner locationSpinner, sportTypeSpinner;

    /**
     * Wraps the swipe-to-refresh layout of rootView; created in initList.
     */
    private ru.rambler.kassa.sdk.ui.SwipeRefreshHelper swipeRefreshHelper;

    @Override
    public void onStart() {
        super.onStart();
        // The presenter holds this view only between onStart and onStop.
        eventPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventPresenter.detachView();
    }

    @Override
    public void showError(Throwable error) {
        // Presenter callbacks are ignored while the fragment is not attached, because its views
        // and activity may be gone.
        if (isAdded()) {
            error.printStackTrace();
            // Empties the list and hides the sport spinner before the error view is shown.
            adapter.setItems(null);
            sportTypeSpinner.setVisibility(View.GONE);
            ViewStateHelper.showError(rootView, error, R.id.not_existing_view);
            // Stops a pull-to-refresh spinner started in initList.
            swipeRefreshHelper.setRefreshing(false);
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            // Rebinds the location spinner, then hides the search item and sport spinner; setData
            // shows the search item again, and shows the spinner when there are events.
            setupLocation();
            geoWidget.refresh();
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(false);
            }
            sportTypeSpinner.setVisibility(View.GONE);
            // Clearing the adapter here means an empty list until setData supplies data.
            adapter.setItems(null);

            ViewStateHelper.setLoadingState(false, rootView, R.id.not_existing_view);

        }
    }

    @Override
    public void setData(SeatMap map) {
        if (isAdded()) {
            // getItems must not return null, because isEmpty is called on the result next.
            events = map.getItems();
            sportTypes = map.getSections();

            boolean hasEvents = !events.isEmpty();
            ViewStateHelper.setDataState(rootView, R.id.not_existing_view, hasEvents);
            UiUtils.setVisibleById(rootView, R.id.spSportTypes, hasEvents);
            // searchMenuItem is null until onCreateOptionsMenu has run.
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(true);
            }
            swipeRefreshHelper.setRefreshing(false);

            // The spinner is rebuilt only while no sport type is chosen, so a reload after a
            // selection keeps its entries.
            if (sportTypeId == -1) {
                showSportTypes();
            }
            // Applies the current search and filters to the new items.
            updateList();
        }
    }

    @Override
    public boolean hasItems() {
        // False before onViewCreated creates the adapter and while the list is empty; the header
        // row is not counted.
        return adapter != null && !adapter.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the location widget each time the fragment resumes.
        geoWidget.refresh();
    }

    @Override
    public int getCount2() {
        // Exposes the chosen sport type id, -1 when none, through PlacesView.
        return sportTypeId;
    }

    @Override
    public List<Section2> getPlaces() {
        // Sections from the last setData, or null before it.
        return sportTypes;
    }

    @Override
    public Bundle getExtras() {
        // No extra arguments are supplied.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills eventPresenter, geoManager and orderRouter; must run before onCreateView and
        // onViewCreated, whose retry and location code uses them.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Kept in rootView, which ViewStateHelper and UiUtils use to switch between the loading,
        // data and error states.
        rootView = inflater.inflate(R.layout.common_list_with_partial_load_indicator, null);
        initList(rootView);
        // Without this call onCreateOptionsMenu is never invoked, so the search item is never set
        // up.
        setHasOptionsMenu(true);

        // Retry reloads with false, as the location callbacks do; pull-to-refresh and a new sport
        // type pass true.
        UiUtils.setRetryListener(rootView, v -> eventPresenter.load(false));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new EventListAdapter();
        // initSpinner adds the list header before setListAdapter; older Android versions reject
        // addHeaderView once an adapter is set.
        initSpinner();
        setListAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_events, menu);
        // setData shows this item and hideProgress hides it.
        searchMenuItem = menu.findItem(R.id.menu_search);
        // MenuItemCompat returns the item's action view, which is cast to the framework SearchView
        // that setupSearch configures.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        setupSearch();
    }

    private class EventListAdapter extends BaseAdapter {
        /**
         * Backing list: apply appends every element of the given data, and setItems clears it
         * first, so each setItems call replaces the contents.
         */
        protected final ItemList<List<Item>> items = new ItemList<List<Item>>() {
            @Override
            public void apply(List<Item> data) {
                items.addAll(data);
            }
        };

        @Override
        public Object getItem(int position) {
            // Positions here exclude the list header, because ListView wraps this adapter and
            // offsets for the header itself.
            return getItemAt(position);
        }

        public EventListAdapter() {
        }

        public void setItems(List<Item> data) {
            items.clear();
            // Null leaves the list empty, as showError, hideProgress and a new sport selection use
            // it.
            if (data != null) {
                items.apply(data);
            }
            // Makes the ListView redraw from the new contents.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public Item getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            Item item = getItemAt(position);

            // Badge items become section headings with their label upper-cased; a new view is
            // inflated for each one, and convertView is not used.
            if (item instanceof Badge) {
                v = inflater.inflate(R.layout.section, null);

                TextView tvName = v.findViewById(R.id.label);
                tvName.setText(((Badge) item).getLabel().toUpperCase());
            } else {
                // All other items, including ScheduleEntry rows, go to EventItemBinder together
                // with convertView.
                v = EventItemBinder.bind(convertView, item, position, inflater);
            }

            return v;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Read through the ListView's own adapter, which wraps ours and counts the header row, so
        // position maps to the right item; the header row gives null, which fails the instanceof
        // check, so its click is ignored.
        Object selected = getListView().getAdapter().getItem(position);
        if (selected instanceof ScheduleEntry) {
            ScheduleEntry se = (ScheduleEntry) selected;
            // Only schedule entries open the ticket flow; Badge headings do nothing.
            orderRouter.openTicket(se, getActivity());
        }
    }

    private ListView initList(View root) {
        swipeRefreshHelper = new ru.rambler.kassa.sdk.ui.SwipeRefreshHelper(root);
        swipeRefreshHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner right away; setData or showError turns it off.
                swipeRefreshHelper.setRefreshing(true);
                // Passes true, as a new sport selection does.
                eventPresenter.load(true);
            }
        });
        return (ListView) root.findViewById(android.R.id.list);
    }

    private void initSpinner() {
        // getListView needs the fragment's view, so this can only run from onViewCreated or later.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the list with attachToRoot false so that it gets list layout params;
        // addHeaderView then adds it.
        ViewGroup header = (ViewGroup) layoutInflater.inflate(R.layout.layout_sp_header, getListView(), false);
        sportTypeSpinner = header.findViewById(R.id.spSportTypes);
        // Hidden until setData reports that there are events.
        sportTypeSpinner.setVisibility(View.GONE);
        getListView().addHeaderView(header);

        LinearLayout locationContainer = header.findViewById(R.id.lnLocationContainer);
        // The location block is a separate layout placed into lnLocationContainer.
        View mLocation = layoutInflater.inflate(R.layout.header_list, null);
        locationSpinner = mLocation.findViewById(R.id.spinner_location);

        geoWidget = mLocation.findViewById(R.id.geoRequestLayout);
        geoWidget.setLocationView(locationSpinner);
        geoWidget.setGPSItemName(R.string.geo_sport_event_name);
        // When the widget reports a location, events are loaded for it with false.
        geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
            @Override
            public void onLocationReady() {
                eventPresenter.load(false);
            }
        });

        locationContainer.addView(mLocation);
        // Binding needs locationSpinner and geoWidget, both set just above.
        setupLocation();

        // Sections kept from an earlier setData refill the spinner when the view is rebuilt.
        if (sportTypes != null && !sportTypes.isEmpty()) {
            showSportTypes();
        }
    }

    private void setupLocation() {
        // When geoManager reports a usable location, the filters reset and events reload;
        // otherwise the city picker activity opens.
        geoManager.bindLocationSpinner(locationSpinner, getContext(), new GeoListener() {
            @Override
            public void onAvailable() {
                resetFilters();
                eventPresenter.load(false);
            }

            @Override
            public void onUnavailable() {
                startActivity(CitiesActivity.createIntent(getContext()));
            }
        });
        geoWidget.refresh();
    }

    private void showSportTypes() {
        populateSportSpinner();
    }

    private void populateSportSpinner() {
        // Without sections the spinner is hidden and gets no adapter.
        if (sportTypes == null) {
            sportTypeSpinner.setVisibility(View.GONE);
            return;
        }

        int size = sportTypes.size();
        // names[i] is the label of sportTypes.get(i), so spinner positions match list indices; for
        // example, position 2 selects the id of the third section.
        String[] names = new String[size];

        for (int i = 0; i < size; i++) {
            names[i] = sportTypes.get(i).getName();
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>
                (getActivity(), R.layout.spinner_item, names);

        sportTypeSpinner.setAdapter(adapter);

        sportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                int newId = sportTypes.get(position).getId();
                // Reselecting the current type does nothing; a new id clears the list and reloads
                // with true.
                if (sportTypeId != newId) {
                    sportTypeId = newId;
                    // The outer-class qualifier is needed because the local ArrayAdapter is also
                    // named adapter.
                    EventListFragment.this.adapter.setItems(null);
                    eventPresenter.load(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void setupSearch() {
        // Closing the search clears the text filter and redraws the list.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                query = null;
                updateList();
                // Returning false keeps SearchView's own close behaviour.
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, but only while attached, because updateList touches
                // the adapter.
                if (isAdded()) {
                    query = newText;
                    updateList();
                }
                return false;
            }
        });
    }

    private void search(String query) {
        // The keyboard is hidden before the stored query changes.
        AppUtils.hideKeyboard(rootView, getContext());

        if (TextUtils.isEmpty(query)) {
            this.query = null;
        } else {
            this.query = query;
            updateList();
        }
    }

    private synchronized void updateList() {
        // without any active filter the full list is shown
        boolean showAll = TextUtils.isEmpty(query) && cityId == -1;
        // With a sport type chosen and no text, filterEvents still runs; its checks use only query
        // and cityId, so the result is every ScheduleEntry that passes them, without Badge
        // headings.
        if (sportTypeId == -1 && showAll) {
            adapter.setItems(events);
        } else {
            filterEvents();
        }
    }

    private void filterEvents() {
        // With no events the adapter keeps its current contents.
        if (events == null || events.isEmpty()) {
            return;
        }
        List<Item> list = new ArrayList<>();
        for (Item item : events) {
            // Only ScheduleEntry items are kept, so Badge headings never appear in filtered
            // results.
            if (item instanceof ScheduleEntry) {
                ScheduleEntry se = (ScheduleEntry) item;

                if (EventFilter.matchesSearchText(se, query) && EventFilter.matchesCategory(se, cityId)) {
                    list.add(se);
                }
            }
        }
        adapter.setItems(list);
    }

    private void resetFilters() {
        // The sport type goes back to -1, so the next setData rebuilds the spinner.
        sportTypeId = -1;
        query = null;
        // Checked because the location callback is bound in onViewCreated, before the options menu
        // exists.
        if (searchView != null) {
            // Null clears the field, and false keeps the empty query from being submitted.
            searchView.setQuery(null, false);
        }
    }
}
