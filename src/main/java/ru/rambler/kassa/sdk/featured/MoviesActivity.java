/*
 * Movie events screen that gets its EventListLoader injected in onCreate, attaches to it in
 * onStart and detaches in onStop, forwarding loadData to it. Each onStart also reports a screen
 * view and a list-viewed event to analytics.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.providers.EventListLoader;

public class MoviesActivity extends EventsFragment {

    EventListLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);


        Analytics.trackScreen(getResources().getString(R.string.ga_movies_list));

        Analytics.trackEvent("Просмотр списка событий", new TypedEvent("Фильм"));
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void loadData(boolean forceReload) {
        // forceReload passes straight through to the loader.
        presenter.load(forceReload);
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_movies_name;
    }
}
