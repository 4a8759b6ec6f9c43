/*
 * Performance-schedule version of the event card screen: it reuses EventCardFragment, takes its
 * presenter from the shared component, then injects its own fields and reports a screen view to
 * analytics once created.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment;

public class PerformanceScheduleFragment extends EventCardFragment {

    @Override
    public BasePresenter createPresenter() {
        // The presenter is whatever getScheduleLoader returns, so changing that method changes the
        // presenter this screen uses.
        return getScheduleLoader();
    }

    public PerformanceScheduleLoader getScheduleLoader() {
        return ComponentHolder.getComponent().getEventCardPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        Analytics.trackScreen(ScheduleType.PERFORMANCE_SCHEDULE.getTypeDescription());
    }
}
