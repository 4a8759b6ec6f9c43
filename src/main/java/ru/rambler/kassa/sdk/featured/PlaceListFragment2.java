/*
 * Concert-hall list screen with the same lifecycle as the event list: onCreate injects, onStart
 * attaches the PlaceListLoader presenter and logs analytics, onStop detaches, and loadData
 * forwards to refreshIfAttached. onItemSelected opens TheathreActivity for Place items.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.TheathreActivity;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.providers.PlaceListLoader;

public class PlaceListFragment2 extends BasePlacesFragment {

    /**
     * Package-private so PlaceListFragment_MembersInjector can assign it during onCreate.
     */
    PlaceListLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach happens in onStart and detach in onStop, so the presenter holds this view only
        // while the fragment is started.
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_concerthalls_list));
        Analytics.trackEvent("Просмотр списка мест", new TypedEvent("Концертный зал"));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    protected void onItemSelected(Item item) {
        // Only Place rows open details; any other row type, such as section headers, is ignored.
        if (item instanceof Place) {
            openActivityWithItem(TheathreActivity.class, item);
        }
    }

    @Override
    public void loadData(boolean force) {
        // The force flag is passed through unchanged to the presenter.
        presenter.refreshIfAttached(force);
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_concert_halls_name;
    }
}
