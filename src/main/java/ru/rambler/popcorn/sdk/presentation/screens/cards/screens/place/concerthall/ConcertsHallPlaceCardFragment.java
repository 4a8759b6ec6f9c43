/*
 * Gives the concerts hall place card screen its presenter from the shared component. On creation
 * it injects the fragment's members and reports the concerts hall schedule screen to analytics.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment;

public class ConcertsHallPlaceCardFragment extends PlaceCardFragment {

    @Override
    public BasePresenter createPresenter() {
        return bindHeaderImage();
    }

    public ConcertsHallPlaceInteractor bindHeaderImage() {
        // The presenter is a ConcertsHallPlaceInteractor from getPlaceSchedulePresenter, so its
        // sessions come from the secondary fetcher.
        return ComponentHolder.getComponent().getPlaceSchedulePresenter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        Analytics.trackScreen(ScheduleType.CONCERTS_HALL_SCHEDULE.getTypeDescription());
    }

}
