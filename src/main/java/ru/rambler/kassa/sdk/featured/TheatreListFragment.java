/*
 * Lists theatres on top of BasePlacesFragment: onCreate injects the PlacePresenter, onStart binds
 * it and records screen and event analytics, and onStop unbinds it. loadData passes reload
 * requests to the presenter, and a selected Place opens TheathreActivity.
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
import ru.rambler.kassa.sdk.providers.PlacePresenter;

public class TheatreListFragment extends BasePlacesFragment {
    PlacePresenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        // The presenter holds the fragment only between onStart and onStop.
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_theatre_list));
        Analytics.trackEvent("Просмотр списка мест", new TypedEvent("Театр"));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this runs, so it must happen before onStart.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onItemSelected(Item item) {
        // Items that are not Place instances are ignored.
        if (item instanceof Place) {
            openActivityWithItem(TheathreActivity.class, item);
        }
    }

    @Override
    public void loadData(boolean visible) {
        presenter.load(visible);
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_theatres_name;
    }
}
