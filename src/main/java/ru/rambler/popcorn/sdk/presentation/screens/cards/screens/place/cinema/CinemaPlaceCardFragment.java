/*
 * Gives the cinema place card screen its presenter, taken from the shared component. On creation
 * it injects the fragment's members and reports the cinema schedule screen to analytics.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardPresenter;

public class CinemaPlaceCardFragment extends PlaceCardFragment {

    @Override
    public BasePresenter createPresenter() {
        // Delegates to bindHeaderImage, so the presenter comes from the component's
        // getPlaceCardPresenter and is not built here.
        return bindHeaderImage();
    }

    public PlaceCardPresenter bindHeaderImage() {
        return ComponentHolder.getComponent().getPlaceCardPresenter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        // The screen name sent is the description of the CINEMA_SCHEDULE type, once per onCreate,
        // so again each time the fragment is recreated.
        Analytics.trackScreen(ScheduleType.CINEMA_SCHEDULE.getTypeDescription());
    }

}
