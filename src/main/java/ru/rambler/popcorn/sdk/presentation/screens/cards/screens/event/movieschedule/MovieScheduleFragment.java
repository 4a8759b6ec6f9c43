/*
 * Shows the movie schedule event card screen: createPresenter, overriding the base fragment's
 * hook, returns a MovieSchedulePresenter taken from the shared component. onCreate then requests
 * member injection and records a screen view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment;

public class MovieScheduleFragment extends EventCardFragment {

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public MovieSchedulePresenter providePresenter() {
        return ComponentHolder.getComponent().getEventScheduleRouter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);

        // This runs on every onCreate, including re-creation with saved state, so a screen view is
        // logged each time.
        Analytics.trackScreen(ScheduleType.MOVIE_SCHEDULE.getTypeDescription());
    }
}
