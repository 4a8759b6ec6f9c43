/*
 * Fragment for the event card that takes its presenter from the shared component, injects its own
 * fields and records a concerts-schedule screen view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment;

public class EventCardFragmentImpl extends EventCardFragment {

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public EventCardPresenterImpl providePresenter() {
        // Each call asks the component again; createPresenter relies on it to supply the
        // BasePresenter.
        return ComponentHolder.getComponent().getEventSessionsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so fields declared in EventCardFragment are filled only after
        // the parent's setup.
        ComponentHolder.getComponent().inject(this);

        Analytics.trackScreen(ScheduleType.CONCERTS_SCHEDULE.getTypeDescription());
    }
}
