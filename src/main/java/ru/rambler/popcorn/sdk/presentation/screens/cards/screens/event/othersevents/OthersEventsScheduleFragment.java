/*
 * Shows the other-events schedule card screen: createPresenter, overriding the base fragment's
 * hook, returns an OthersEventsSchedulePresenter taken from the shared component. onCreate then
 * requests member injection and records a screen view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment;

public class OthersEventsScheduleFragment extends EventCardFragment {

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public OthersEventsSchedulePresenter providePresenter() {
        return ComponentHolder.getComponent().getEventInfoPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);

        // This runs on every onCreate, even when savedInstanceState is non-null, so re-creating
        // the fragment logs the screen again.
        Analytics.trackScreen(ScheduleType.OTHERS_EVENTS_SCHEDULE.getTypeDescription());
    }
}
