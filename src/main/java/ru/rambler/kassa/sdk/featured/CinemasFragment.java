/*
 * Cinema list screen: a PlacesLoader injected in onCreate supplies the data while the fragment is
 * started. Each start records a screen view and a typed analytics event, and tapping a Place opens
 * CinemaActivity for it.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.providers.PlacesLoader;

/**
 * Cinemas list.
 */
public class CinemasFragment extends BasePlacesFragment {

    PlacesLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes before the analytics calls and is undone in onStop, so the loader is bound
        // only while the fragment is started.
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_cinema_list));
        Analytics.trackEvent("Просмотр списка мест", new TypedEvent("Кинотеатр"));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_cinemas_name;
    }

    @Override
    protected void onItemSelected(Item item) {
        // Items that are not Place instances are ignored.
        if (item instanceof Place) {
            openActivityWithItem(CinemaActivity.class, item);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Refresh requests go straight to the loader.
        presenter.refreshIfAttached(refresh);
    }
}
