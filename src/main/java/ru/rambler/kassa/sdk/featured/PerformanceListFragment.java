/*
 * Lists performance events on top of EventsFragment: the constructor sets the search category, and
 * onStart binds the EventsLoader2 presenter and records screen and event analytics. onStop unbinds
 * the presenter, and loadData forwards reload requests to it.
 */
package ru.rambler.kassa.sdk.featured;

import android.os.Bundle;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.TypedEvent;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.global_search.SearchActivity;
import ru.rambler.kassa.sdk.providers.EventsLoader2;

public class PerformanceListFragment extends EventsFragment {
    EventsLoader2 presenter;

    public PerformanceListFragment() {
        // Set in the constructor so searchType is ready before any lifecycle method runs.
        searchType = SearchActivity.SearchCategory.PERFORMANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is null until this injection, and onStart and loadData use it.
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        Analytics.trackScreen(getResources().getString(R.string.ga_performance_list));
        Analytics.trackEvent("Просмотр списка событий", new TypedEvent("Спектакль"));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void loadData(boolean visible) {
        presenter.load(visible);
    }

    @Override
    public int getTitleRes() {
        return R.string.geo_performances_name;
    }
}
