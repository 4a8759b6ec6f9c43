/*
 * Extends BasePlacesPresenter with city and category wiring. Between onStart2 and onStop it
 * listens to the CityRepository and clears the shown places whenever the city changes. Before each
 * load it points the CategoriesManager's error listener at this presenter's error handler. The
 * same CityRepository and CategoriesManager objects are passed to the base class and also kept
 * here.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import java.util.Collections;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.requests.DomainRequest;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

/**
 * Places presenter class
 */

public class PlacesPresenter extends BasePlacesPresenter implements CityRepository.CityChangeListener {

    private final CityRepository interactor;
    private final CategoriesManager view;

    public PlacesPresenter(NetworkStateManager networkStateManager, CityRepository interactor,
                           DomainRequest useCase, FavoritesInteractor repository,
                           CategoriesManager view) {
        super(networkStateManager, useCase, repository, interactor, view);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        interactor.addListener(this);
    }

    @Override
    public void loadPlaces() {
        // Set before super.loadPlaces() so the callback is already in place when that load starts;
        // each call replaces it with a new wrapper around the handler from getErrorHandler().
        view.setErrorListener(ErrorCallback.create(getErrorHandler()));
        super.loadPlaces();
    }

    @Override
    public void onStop() {
        super.onStop();
        interactor.removeListener(this);
    }

    @Override
    public void onCityChanged() {
        // Clears the list by showing an empty one rather than starting a new load.
        showPlaces(Collections.emptyList());
    }

}
