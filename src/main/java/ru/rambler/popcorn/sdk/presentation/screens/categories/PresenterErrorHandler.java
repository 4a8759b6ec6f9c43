/*
 * Error callback that the presenter installs on CategoriesManager; any error reported through
 * notifyError becomes a fatal error on the presenter's view at that moment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

final class PresenterErrorHandler implements CategoriesManager.CategoriesCallback {
    private final CategoriesPresenter presenter;

    private PresenterErrorHandler(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    public static CategoriesManager.CategoriesCallback create(CategoriesPresenter presenter) {
        return new PresenterErrorHandler(presenter);
    }

    @Override
    public void onError(Throwable error) {
        presenter.getView2().showFatalError(error);
    }
}
