/*
 * Turns category-loading errors into a fatal error on a movies screen: create wraps a MoviesView,
 * and each onError call hands the throwable straight to that view's showFatalError.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

final class ErrorCallbackAdapter implements CategoriesManager.CategoriesCallback {

    private final MoviesView view;

    private ErrorCallbackAdapter(final MoviesView view) {
        this.view = view;
    }

    public static CategoriesManager.CategoriesCallback create(final MoviesView view) {
        return new ErrorCallbackAdapter(view);
    }

    @Override
    public void onError(Throwable throwable) {
        view.showFatalError(throwable);
    }
}
