/*
 * Shows a refreshable list of one event type, which arrives in the fragment arguments. Pull to
 * refresh and item clicks go to a presenter taken from the shared component. The presenter pushes
 * events through showEvents into the adapter, and onResult stops the spinner once a request is no
 * longer pending. The type is read in onViewCreated, so getType returns null before then.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.Callback;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class OtherEventsFragment extends StatefulFragment implements Callback, OtherEventsView {
    @BindView(R.id.content) SwipeRefreshLayout refresher;
    @BindView(R.id.recycler) RecyclerView eventsRecyclerView;
    @BindView(R.id.button_retry) Button buttonRetry;

    /**
     * Created along with the fragment, so the same adapter and its events are attached again
     * whenever the view is recreated.
     */
    private final EventsAdapter adapter = new EventsAdapter(new EventClickHandler());
    private String eventType;

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public static OtherEventsFragment newInstance (String type) {
        OtherEventsFragment fragment = new OtherEventsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated.
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    public OtherEventsPresenter providePresenter() {
        return ComponentHolder.getComponent().getOthersEventsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this call the refresher and list fields are null.
        unbinder = ButterKnife.bind(this, view);

        // The cast relies on createPresenter returning an OtherEventsPresenter.
        refresher.setOnRefreshListener(() -> ((OtherEventsPresenter) getPresenter()).onRefresh());
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        eventsRecyclerView.setAdapter(adapter);

        eventType = getArguments().getString("TYPE");
    }

    @Override
    public void run() {
        // For example, type concerts sends the concert title event and the concerts list screen
        // name.
        trackScreen(getType());
    }

    @Override
    public String getType() {
        return eventType;
    }

    @Override
    public void showEvents(List<Event2> items) {
        adapter.setEvents(items);
    }

    @Override
    public void onResult(Result state) {
        super.onResult(state);
        // Only a finished result stops the spinner. The null check covers results that arrive
        // while the views are not bound.
        if (state != Result.PENDING && refresher != null) {
            refresher.setRefreshing(false);
        }
    }

    /**
     * An inner class, so each click reaches the presenter of the fragment that owns this adapter.
     */
    private class EventClickHandler implements EventListener {
        @Override
        public void onEventClick(Event2 event) {
            ((OtherEventsPresenter) getPresenter()).openEvent(getActivity(), event);
        }
    }

    /**
     * Switching on a null string throws, so eventType must already be set. Every type other than
     * concerts and performances, events included, falls back to the other events screen name.
     */
    private void trackScreen(String type) {
        Analytics.trackEvent("Просмотр списка событий", new TypedEvent(getAnalyticsTitle(type)));
        switch (type) {
            case "concerts":
                Analytics.trackScreen(getResources().getString(R.string.ga_concerts_list));
                break;
            case "performances":
                Analytics.trackScreen(getResources().getString(R.string.ga_performance_list));
                break;

            default:
                Analytics.trackScreen(getResources().getString(R.string.ga_other_events_list));
        }
    }

    /**
     * Each of the three known types has a fixed title, and any other type gets the unknown title.
     */
    private String getAnalyticsTitle(String type) {
        String title;
        switch (type) {
            case "concerts":
                title = "Концерт";
                break;
            case "performances":
                title = "Спектакль";
                break;
            case "events":
                title = "Событие";
                break;
            default:
                title = "Неизвестно";
        }
        return title;
    }
}
