/*
 * Shows a pull-to-refresh list of places and events, with section rows, for subclasses that supply
 * loadData, getTitleRes, showsOptionsMenu and onItemSelected. The view is built in onCreateView,
 * and onViewCreated then adds the optional header, sets up the list and attaches ItemAdapter.
 * Loaders call setData, showError and hideProgress, which feed the adapter and switch the
 * container between data, error and loading states. If geo features are on, the header's GeoWidget
 * and spinner are bound through geoManager, and a city or location change calls loadData(false).
 * Swipe refresh calls loadData(true).
 */
package ru.rambler.kassa.sdk.featured;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals.FeatureFlags;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.ItemList;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.geo.callback.GeoListener;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.geo.callback.GeoCallbacks;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.storage.GroupedDataSource;
import ru.rambler.kassa.sdk.ui.SwipeRefreshHelper;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.ListViewAnimator;
import ru.rambler.kassa.sdk.ui3.SearchMenuHelper;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;
import ru.rambler.kassa.sdk.ui2.ListContentView;

public abstract class BaseListFragment2<T extends Item> extends android.support.v4.app.ListFragment implements ListContentView<List<PagedResult<T>>>, GeoCallbacks {

    protected static final String TAG = BaseListFragment2.class.getName();
    /**
     * Used in getItemAt together with the list-header flag to decide whether list positions are
     * shifted by one for the header row.
     */
    private boolean headerShown = true;
    /** Контейнер с основной информацией. **/
    protected FrameLayout container;
    /**
     * Saved in onCreateView and used later by createHeaderView and ItemAdapter.getView, so neither
     * can run before the view is created.
     */
    protected LayoutInflater inflater;
    /**
     * Captured in onCreateView and used by openDetails to start the details screen.
     */
    protected Activity activity;
    /**
     * Package-private so the members injectors in this package can assign it and geoSettings; a
     * subclass injects them in onCreate, before any view or header is built.
     */
    GeoManager geoManager;
    CityLocator geoSettings;
    /**
     * Must stay declared above the adapter field: field initializers run in textual order, and the
     * ItemAdapter constructor hands dataObserver to its data source.
     */
    protected final SearchMenuHelper dataObserver = new SearchMenuHelper();

    /**
     * Null until createHeaderView runs, which happens only when the list-header flag is on; with
     * geo disabled it is assigned but hidden.
     */
    private GeoWidget geoWidget;
    private SwipeRefreshHelper refreshHelper;
    private SwipeRefreshLayout swipeRefresh;
    private Spinner spinner;
    /**
     * Captured in onCreateOptionsMenu for expandHeader when search collapses; it stays null if no
     * options menu was created.
     */
    private Menu menu;

    /** Обработчик нажатия на кнопку "retry". **/
    private final View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // A plain reload (false), as opposed to the forced reload that swipe refresh asks for.
            loadData(false);
        }
    };

    /**
     * createDataListener runs from this field initializer during construction, before subclass
     * constructors and fields, so an override must not depend on subclass state.
     */
    protected final SearchMenuHelper.SearchExpandListener dataListener = createDataListener();

    /** Адаптер. **/
    private BaseListFragment2<T>.ItemAdapter adapter = new ItemAdapter();

    @Override
    public void showError(Throwable error) {
        // Results can arrive after the fragment is detached; without this check the adapter and
        // views would be touched with no host.
        if (isAdded()){
            getAdapter().setItems(null);
            swipeRefresh.setRefreshing(false);
            ViewStateHelper.showError(container, error, R.id.not_existing_view);
        }
    }

    @Override
    public void hideProgress() {
       // Rebinds the city spinner and refreshes the widget only when geo is on and a header
       // exists, since geoWidget stays null otherwise.
       if (FeatureFlags.isGeoEnabled() && geoWidget != null) {
            setupGeoPicker();
            geoWidget.refresh();
       }
       // Empties the list and leaves the loading state, so the container shows whatever the
       // non-loading state is for no items.
       getAdapter().setItems(null);
       ViewStateHelper.setLoadingState(false, container, R.id.not_existing_view);
    }

    @Override
    public void setData(List<PagedResult<T>> data) {
        if (isAdded()){
            // The data state counts as "has data" only for a non-null, non-empty list; for
            // example, an empty list from the loader shows the empty state.
            ViewStateHelper.setDataState(container, R.id.not_existing_view, !(data == null || data.isEmpty()));
            getAdapter().setItems(data);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public boolean hasItems(){
        // True only once the adapter holds at least one row, section rows included.
        return adapter != null && !adapter.isEmpty();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass decides whether the fragment contributes options-menu items.
        setHasOptionsMenu(showsOptionsMenu());
    }

    // PUBLIC METHODS ----------------------------------------------------------------------------------------------------------

    /**
     *  Метод для открытия детальной информации по элементу.
     * @param adapter Элемент списка.
     * @param activityClass Activity для открытия.
     */
    public void openDetails(final Item adapter, final Class activityClass) {
        // Sends the item under "data" and a title from AppUtils under "title"; it uses the
        // activity captured in onCreateView, so call it only after the view exists.
        final Intent intent = new Intent(getContext(), activityClass);
        intent.putExtra("data", adapter);
        intent.putExtra("title", AppUtils.getItemTitle(adapter, getActivity()));
        AppUtils.startActivityWithSection(activity, intent);
    }

    public BaseListFragment2<T>.ItemAdapter getAdapter() {
        return adapter;
    }

    // LIFE CYCLE -------------------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        this.inflater = inflater;
        this.activity = this.getActivity();
        // Inflated with no parent and cast to FrameLayout, so the layout's root must be a
        // FrameLayout.
        this.container = (FrameLayout) inflater.inflate(R.layout.common_list_with_partial_load_indicator, null);
        //  Супер-pull-to-refresh
        this.swipeRefresh = (SwipeRefreshLayout) this.container.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setEnabled(true);

        // Обработчик нажатия на "retry".
        UiUtils.setRetryListener(this.container, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                loadData(false);
            }
        });
        return this.container;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header goes in before setListAdapter because older ListView versions reject header
        // views added after an adapter is set.
        addHeaderIfNeeded();
        setupList(view);
        setListAdapter(adapter);
        // Обработчик нажатия на "retry".
        UiUtils.setRetryListener(this.container, this.refreshClickListener);
    }

    protected void addHeaderIfNeeded() {
        // The false argument makes the header non-selectable, so taps on it do not count as item
        // clicks, yet it still takes list position 0.
        if (FeatureFlags.isListHeaderEnabled())
            getListView().addHeaderView(createHeaderView(), null, false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Keeps the menu for onCollapse, which passes it to ListViewAnimator.expandHeader.
        this.menu = menu;
    }

    protected View createHeaderView() {
        // The spinner is looked up whether or not geo is enabled, so the search listener can
        // animate the header either way.
        final View headerView = inflater.inflate(R.layout.header_list, null);
        spinner = (Spinner) headerView.findViewById(R.id.spinner_location);
        if (FeatureFlags.isGeoEnabled()) {
            geoWidget = (GeoWidget) headerView.findViewById(R.id.geoRequestLayout);
            geoWidget.setLocationView(spinner);
            geoWidget.setGPSItemName(getTitleRes());
            geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
                @Override
                public void onLocationReady() {
                    // A location fix reloads the list for the new location.
                    loadData(false);
                }
            });
            setupGeoPicker();
        } else {
            // Still assigned when geo is off, so geoWidget is non-null but hidden, and the
            // geo-enabled checks elsewhere keep it from being refreshed.
            geoWidget = (GeoWidget) headerView.findViewById(R.id.geoRequestLayout);
            geoWidget.setVisibility(View.GONE);
        }
        return headerView;
    }

    private void setupGeoPicker() {
        // Needs geoManager injected already; it is called from createHeaderView during
        // onViewCreated and again from hideProgress.
        geoManager.bindSpinner(spinner, getContext(), new GeoListener() {
                    @Override
                    public void onAvailable() {
                        // Clears the old city's rows before reloading so they are not shown while
                        // the new city loads.
                        adapter.setItems(null);
                        loadData(false);
                    }

                    @Override
                    public void onUnavailable() {
                        // With no location available, the user is sent to pick a city manually.
                        startActivity(CitiesActivity.createIntent(getContext()));
                    }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Both this and the item-click listener from setupList send the raw list position on to
        // onPositionSelected.
        onPositionSelected(position);
    }

    protected void onPositionSelected(int position) {
        onItemSelected(getItemAt(position));
    }

    protected Item getItemAt(int position) {
        // Removes the header offset: with the header flag on, a tap at list position 3 reads
        // adapter item 2; with it off, position 3 reads item 3.
        return headerShown && FeatureFlags.isListHeaderEnabled() ? (Item) getListAdapter().getItem(position - 1) : (Item) getListAdapter().getItem(position);
    }

    protected abstract void onItemSelected(Item item);

    @Override
    public void onResume() {
        super.onResume();
        if (FeatureFlags.isGeoEnabled() && geoWidget != null) {
            // Skipped when no header was created, since geoWidget is then null.
            geoWidget.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Настраивает pull-to-refresh и обработку нажатий для списка.
     *
     * @param view корневой view фрагмента
     * @return список из этого view
     */
    protected ListView setupList(View view) {
        // Wraps the root view's SwipeRefreshLayout; the helper is kept so the refresh listener can
        // turn the spinner on.
        refreshHelper  = new SwipeRefreshHelper(view);
        refreshHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHelper.setRefreshing(true);
                // Swipe refresh is the only path here that asks for a forced reload (true).
                loadData(true);
            }
        });

        ListView listView = (ListView) view.findViewById(android.R.id.list);
        // Sends clicks straight to onPositionSelected, so item selection does not rely only on
        // ListFragment's own click callback.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPositionSelected(position);
            }
        });
        return listView;
    }

    protected SearchMenuHelper.SearchExpandListener createDataListener() {
        return new SearchMenuHelper.SearchExpandListener() {
            @Override
            public void onQueryChanged(String query) {
                // Reads the adapter from the ListFragment, which is null before setListAdapter in
                // onViewCreated; in that case it only logs.
                BaseListFragment2.ItemAdapter adapter = (BaseListFragment2.ItemAdapter) getListAdapter();
                if (adapter == null) {
                    Log.e(TAG, "Adapter is null");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onExpand() {
                super.onExpand();
                final ListView listView = getListViewOrNull();
                // Guarded because search can expand when there is no view yet or no header
                // (spinner is null when the header flag is off).
                if (listView != null && spinner != null)
                    ListViewAnimator.collapseHeader(listView, spinner, true);
            }

            @Override
            public void onCollapse() {
                super.onCollapse();
                final ListView listView = getListViewOrNull();
                if (listView != null && spinner != null)
                    ListViewAnimator.expandHeader(listView, spinner, menu, true);
            }
        };
    }

    public boolean isGrouped() {
        // Default is false; in ItemAdapter.getView, a grouped list with no city set swaps section
        // headers for the section_gone layout.
        return false;
    }

    private ListView getListViewOrNull() {
        // getListView cannot be used without a content view, so this returns null before the view
        // is created or after it is destroyed.
        return getView() != null ? getListView() : null;
    }

    public abstract int getTitleRes();


    public abstract boolean showsOptionsMenu();

    /**
     * true comes from swipe refresh; retry, location changes and city changes pass false.
     */
    public abstract void loadData(boolean reload);

    /** Адаптер. **/
    public class ItemAdapter extends BaseAdapter {

        /** Данные. **/
        protected final ItemList<List<PagedResult<T>>> items;
        private boolean hidden = false;

        /**
         * Конструктор. Осоздает пустую коллекцию, в которую потом через { @code setItems(data) } передаются данные.
         */
        public ItemAdapter() {
            // The list data source gets the fragment's dataObserver, so the adapter is tied to the
            // fragment's search helper.
            this.items = new GroupedDataSource<List<PagedResult<T>>>(dataObserver);
        }

        /**
         * Устанавливает данные для отображения.
         * @param data Данные.
         */
        public void setItems(final List<PagedResult<T>> data){
            // Clears first, so a null list leaves the adapter empty and a non-null one replaces
            // the rows rather than appending to them.
            this.items.clear();
            if (data != null) this.items.apply(data);
            notifyDataSetChanged();
        }

        /**
         * Builds a new list from a copy of the data source; if copying throws
         * CloneNotSupportedException the error is logged and the list holds whatever had been
         * added, which is empty when copy itself fails.
         */
        public synchronized List<Item> getAllItems() {
            final List<Item> dest = new ArrayList<Item>();
            try {
                final ItemList copy = items.copy();
                final int size = copy.size();
                for (int i = 0; i < size; i++) {
                    dest.add(copy.get(i));
                }
            } catch (CloneNotSupportedException e) {
                Log.e(TAG, "Error: ", e);
            }
            return dest;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(final int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {

            final Object data = getItem(position);

            // The instanceof checks each handle one row type: NamePair section headers, Place rows
            // and Event rows.
            if (data instanceof NamePair) {
                // Section headers are hidden (section_gone) only when the list is grouped and no
                // city is set; otherwise the first name is shown upper-cased.
                if (!(isGrouped() && !geoSettings.hasCity())) {
                    view = inflater.inflate(R.layout.section, null);
                    final TextView label = (TextView) view.findViewById(R.id.label);
                    label.setText(((NamePair) data).getFirst().toUpperCase());
                    // Section views are always inflated fresh and carry a null tag, so a recycled
                    // section view never passes the holder checks below.
                    view.setTag(null);
                } else
                    view = inflater.inflate(R.layout.section_gone, null);
            }

            if (data instanceof Place) {
                final Place place = (Place) data;

                final ViewHolder existing = view != null ? (ViewHolder) view.getTag() : null;
                final ViewHolder holder ;

                // A recycled view is reused only when its holder key equals the place's type;
                // otherwise a fresh place row is inflated and tagged.
                if (view != null && existing != null && place.getType().equals(existing.key))
                    holder = (ViewHolder) view.getTag();
                else {
                    view = inflater.inflate(R.layout.list_item_place, null);
                    holder = new ViewHolder();

                    holder.key = place.getType();
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.subtitleView = (TextView) view.findViewById(R.id.where);

                    view.setTag(holder);
                }

                holder.titleView.setText(place.getTitle());

                final String distance = place.getFormattedDistance();
                final String metroOrAddress = place.getMetroOrAddress();
                // For example, distance "1.2 km" with address "Arbat" gives "1.2 km | Arbat"; with
                // no distance, only the metro or address is shown.
                final String where = distance != null ? distance + " | " + metroOrAddress : metroOrAddress;

                holder.subtitleView.setText(where);
            }

            if (data instanceof Event) {
                final Event event = (Event) data;
                final ViewHolder existing = view != null ? (ViewHolder) view.getTag() : null;
                final ViewHolder holder;

                // Same reuse rule as places: a missing view, a missing holder or a different type
                // key means a fresh event row.
                if ((view == null) || existing == null || !(event.getType().equals(existing.key))) {
                    view = inflater.inflate(R.layout.list_item_event, null);
                    holder = new ViewHolder();

                    holder.key = event.getType();
                    holder.posterView = (ImageView) view.findViewById(R.id.poster);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.genreView = (TextView) view.findViewById(R.id.genre);
                    view.setTag(holder);
                } else
                    holder = (ViewHolder) view.getTag();

                // Clears the poster first, so a reused row does not keep the previous event's
                // image while the new one loads.
                holder.posterView.setImageDrawable(null);
                ImageUtils.loadImage(event.getPoster(), holder.posterView, false);
                UiUtils.setTextOrHide(holder.titleView, event.getTitle());
                UiUtils.setTextOrHide(holder.genreView, event.getGenre());
            }

            return view;
        }

        /** Хранитель view для повторного использования. **/
        private class ViewHolder {
            /** Ключ. (сравнение). **/
            String key;
            /** Название места/события. **/
            TextView titleView;
            /** Дополнительная информация. **/
            TextView subtitleView;
            /** Изображение. **/
            ImageView posterView;
            /** Жанр. **/
            TextView genreView;
        }
    }
}
