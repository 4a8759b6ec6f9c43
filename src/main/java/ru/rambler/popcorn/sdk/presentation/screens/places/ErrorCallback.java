/*
 * Adapts a PlacesErrorHandler to CategoriesManager.CategoriesCallback, so each Throwable reported
 * through onError is handed unchanged to handleError.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

/**
 * Forwards category loading errors to the places error handler
 */
final class ErrorCallback implements CategoriesManager.CategoriesCallback {

    private final PlacesErrorHandler presenter;

    private ErrorCallback(PlacesErrorHandler presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this is the only way in; each call wraps the given handler in
     * a new callback.
     */
    public static CategoriesManager.CategoriesCallback create(PlacesErrorHandler presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void onError(Throwable error) {
        presenter.handleError(error);
    }

}
