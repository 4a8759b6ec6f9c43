/*
 * A support-library fragment that inflates the place-list layout, calls hook methods that
 * subclasses override for filters, header clicks and modes, and acts as an EventDatesView whose
 * setData fills the list. Data arrives through setData into the items field. Both the ListView
 * rendering and the row-click handler read that field, so a tapped position always indexes the
 * list last set. Progress, content and error states are switched on rootView through
 * ViewStateHelper. onCreateView must run before setData, showProgress, showError or
 * setHeaderVisibility, because those use the views it looks up.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.storage.FilteredDataSource;
import ru.rambler.kassa.sdk.ui2.EventDatesView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

/**
 * The sessions of one event (the activity's "data" extra) by venue, under a header with the date
 * and location filters. A tap on a row opens the venue in places mode, else the event.
 */
public abstract class PlaceListFragment extends Fragment implements EventDatesView {
    GeoManager locationSpinnerHelper;
    private View rootView;
    private View header;
    private ListView list;
    /**
     * Never null: it starts empty and setData replaces a null argument with an empty list, so
     * hasItems and the click handler need no null check.
     */
    private List<OrderSummary> items = new ArrayList<>();
    /**
     * Set by the row click handler just before the click listener fires, so getSelectedItem inside
     * that listener returns the tapped row's place or event. It is null until the first tap.
     */
    private Item selectedItem;

    /**
     * Hook, true by default: onCreateView then calls setupFilters, and a subclass that returns
     * false gets setupFilterViews instead.
     */
    boolean isFilterEnabled() {
        return true;
    }

    void setupFilters(View header) {
    }

    void setupFilterViews(View header) {
    }

    boolean isPlacesMode() {
        return false;
    }

    protected boolean isLocationEnabled() {
        return false;
    }

    View.OnClickListener getHeaderClickListener() {
        return null;
    }

    /**
     * The listener ignores the clicked view and opens details for getSelectedItem, so it relies on
     * the row handler having set the selection first.
     */
    View.OnClickListener createClickListener() {
        return v -> AppUtils.startDetailsActivity(getActivity(), getSelectedItem(), false);
    }

    void setLoading(boolean loading) {
        showProgress(loading);
    }

    void reload(Date date, boolean refresh) {
        setLoading(refresh);
    }

    /**
     * Returns a fresh Date on every call, which is the current moment; getCurrentDate and getDate
     * both resolve to it unless overridden.
     */
    public Date getSelectedDate() {
        return new Date();
    }

    public Date getCurrentDate() {
        return getSelectedDate();
    }

    public Bundle getExtras() {
        return getArguments();
    }

    public Bundle buildArguments() {
        return null;
    }

    /**
     * Reads the serialized "data" extra from the host activity's intent, so the fragment must be
     * attached; getMovieId and getEventId both go through here.
     */
    public Event getEvent() {
        return (Event) getActivity().getIntent().getSerializableExtra("data");
    }

    Item getSelectedItem() {
        return selectedItem;
    }

    /**
     * Returns null rather than an empty source when there are no items.
     */
    FilteredDataSource getFilteredList() {
        return items.isEmpty() ? null : new FilteredDataSource(items);
    }

    /**
     * Needs onCreateView to have run first, since header is only assigned there.
     */
    void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_place_list, container, false);
        header = rootView.findViewById(R.id.header);
        list = (ListView) rootView.findViewById(R.id.content_view);
        if (isFilterEnabled()) {
            setupFilters(header);
        } else {
            setupFilterViews(header);
        }
        header.setOnClickListener(getHeaderClickListener());
        // Created once here and captured by the row handler below, so an override of
        // createClickListener takes effect only when the view is created.
        final View.OnClickListener clickListener = createClickListener();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row position indexes items directly; this is the same list that setData passes
            // to ScheduleListSupport.show.
            OrderSummary item = items.get(position);
            selectedItem = isPlacesMode() ? item.getPlace() : item.getEvent();
            clickListener.onClick(view);
        });
        return rootView;
    }

    @Override
    public void setData(List<OrderSummary> data) {
        // For example, setData(null) shows an empty list, hides progress and sets the data state
        // to false.
        items = data != null ? data : new ArrayList<OrderSummary>();
        ScheduleListSupport.show(list, items, true);
        showProgress(false);
        ViewStateHelper.setDataState(rootView, !items.isEmpty());
    }

    @Override
    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void showProgress(boolean show) {
        ViewStateHelper.setLoadingState(show, rootView);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void showError(Throwable error) {
        ViewStateHelper.showError(rootView, error);
    }

    @Override
    public long getMovieId() {
        return getEvent().getId();
    }

    @Override
    public long getEventId() {
        return getEvent().getId();
    }

    @Override
    public long getEndTime() {
        return getEvent().getId();
    }

    @Override
    public long getEntityId() {
        return 0;
    }

    @Override
    public Date getDate() {
        return getCurrentDate();
    }
}
