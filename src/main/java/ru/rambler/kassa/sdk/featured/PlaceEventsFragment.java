/*
 * A list screen for one venue's events. Subclasses supply the header and reload, a presenter
 * pushes results through setData, and the view state helpers switch between loading, data and
 * error. The ids the presenter asks for come from the hosting activity's intent, so the fragment
 * needs an activity that carries a Place in "data".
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
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.ui2.EventDatesView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

/**
 * The events on at one venue (the activity's "data" extra) with their sessions, optionally only
 * one event ("event_id"). A tap on a row opens the event.
 */
public abstract class PlaceEventsFragment extends Fragment implements EventDatesView {
    private View rootView;
    private ListView list;
    /**
     * Starts empty and is replaced on each setData; row taps read from it, so it must match the
     * list's adapter.
     */
    private List<OrderSummary> items = new ArrayList<>();

    public abstract void customizeHeader(View header);

    public abstract void reload();

    public Date getCurrentDate() {
        return new Date();
    }

    public Place getPlace() {
        return (Place) getActivity().getIntent().getSerializableExtra("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_place_list, container, false);
        list = (ListView) rootView.findViewById(R.id.content_view);
        // The location spinner and the calendar panel wrapper are hidden on this screen.
        rootView.findViewById(R.id.spinner_location).setVisibility(View.GONE);
        rootView.findViewById(R.id.panel_location_calendar_wrapper).setVisibility(View.GONE);
        customizeHeader(rootView.findViewById(R.id.header));
        // position indexes items directly, which works because show builds exactly one row per
        // item, in the same order.
        list.setOnItemClickListener((parent, view, position, id) ->
                AppUtils.startDetailsActivity(getActivity(), items.get(position).getEvent(), false));
        return rootView;
    }

    @Override
    public void setData(List<OrderSummary> data) {
        // A null list becomes an empty one, so hasItems and the click handler never see null.
        items = data != null ? data : new ArrayList<OrderSummary>();
        ScheduleListSupport.show(list, items, false);
        // The data state is on only when at least one item came back; an empty result leaves it
        // off.
        ViewStateHelper.setDataState(rootView, !items.isEmpty());
    }

    @Override
    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void hideProgress() {
        ViewStateHelper.setLoadingState(false, rootView);
    }

    @Override
    public void showError(Throwable error) {
        ViewStateHelper.showError(rootView, error);
    }

    @Override
    public long getMovieId() {
        return getPlace().getId();
    }

    @Override
    public long getEventId() {
        return getPlace().getId();
    }

    @Override
    public long getEndTime() {
        return getPlace().getId();
    }

    @Override
    public long getEntityId() {
        // Returns 0 when the intent has no "event_id".
        return getActivity().getIntent().getLongExtra("event_id", 0);
    }

    @Override
    public Date getDate() {
        return getCurrentDate();
    }
}
