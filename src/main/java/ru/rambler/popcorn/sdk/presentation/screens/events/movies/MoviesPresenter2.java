/*
 * Extends the movies presenter with city awareness and a route for categories errors. It registers
 * itself with the CityRepository in onCreate and unregisters in onDestroy, so city changes reach
 * it only between those two calls. The CategoriesManager is passed to the base class and also kept
 * here so onStart2 can set its error listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.content.Context;

import java.util.Collections;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public class MoviesPresenter2 extends MoviesPresenter implements CityRepository.CityChangeListener {

    private final CityRepository cityRepository;
    private final CategoriesManager categoriesManager;

    public MoviesPresenter2(Context context,
                            CityRepository cityRepository,
                            NetworkStateManager networkStateManager,
                            NowMoviesUseCase nowMoviesUseCase,
                            CategoriesManager categoriesManager) {
        super(context, networkStateManager, nowMoviesUseCase, categoriesManager);
        this.cityRepository = cityRepository;
        this.categoriesManager = categoriesManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cityRepository.addListener(this);
    }

    @Override
    public void onStart2() {
        // A new adapter is installed on every start, bound to whatever getView2 returns at that
        // moment, and it is set before the base onStart2 runs.
        categoriesManager.setErrorListener(ErrorCallbackAdapter.create(getView2()));
        super.onStart2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cityRepository.removeListener(this);
    }

    @Override
    public void onCityChanged() {
        // On a city change the list is replaced with an empty list rather than left as it was.
        getView2().showItems(Collections.<ValueHolder>emptyList());
    }
}
