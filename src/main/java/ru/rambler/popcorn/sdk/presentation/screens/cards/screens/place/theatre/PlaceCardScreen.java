/*
 * Theatre schedule screen: a place card fragment that takes its presenter from the app component
 * and reports a theatre schedule view to analytics when created.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScheduleType;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.PlaceCardFragment;

public class PlaceCardScreen extends PlaceCardFragment {

    @Override
    public BasePresenter createPresenter() {
         // bindHeaderImage returns the presenter obtained from the component; whether it is new or
         // shared depends on the component's binding.
         return bindHeaderImage();
    }

    public PlaceCardPresenter bindHeaderImage() {
        return ComponentHolder.getComponent().getPlaceInfoPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component injection follows super.onCreate and comes before the analytics call.
        ComponentHolder.getComponent().inject(this);
        Analytics.trackScreen(ScheduleType.THEATRE_SCHEDULE.getTypeDescription());
    }
}
