/*
 * Rx action that receives the outcome of the location wait stream. A true value makes the
 * presenter resolve the city from the location, and false falls back to the IP-based city lookup.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

final class PermissionResultAction implements rx.functions.Action1 {
    private final SplashPresenter presenter;

    private PermissionResultAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SplashPresenter presenter) {
        return new PermissionResultAction(presenter);
    }

    @Override
    public void call(Object aBoolean) {
        if ((Boolean) aBoolean) {
            presenter.resolveCityByLocation();
        } else {
            presenter.resolveCity();
        }
    }
}
