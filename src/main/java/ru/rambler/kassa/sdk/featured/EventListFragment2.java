/*
 * Event list screen: onCreate injects its dependencies, onStart attaches the view to the
 * EventsLoader presenter and logs the screen and event, and onStop detaches it. loadData only
 * forwards to refreshIfAttached, so a load takes effect while the presenter holds this view.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.EventsLoader;

public class EventListFragment2 extends EventsFragment {

    /**
     * Package-private so EventListFragment_MembersInjector can assign it.
     */
    EventsLoader presenter;

    public EventListFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the presenter exists before onStart
        // attaches it.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_concerts_list));
        Analytics.trackEvent("Просмотр списка событий", new TypedEvent("Концерт"));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void loadData(boolean force) {
        // The force flag is passed through unchanged.
        presenter.refreshIfAttached(force);
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_concerts_name;
    }
}
