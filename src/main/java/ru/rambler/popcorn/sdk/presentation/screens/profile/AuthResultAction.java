/*
 * Adapts ProfilePresenter to an RxJava 2 Consumer: each emitted item is cast to AuthSession and
 * handed to the presenter's onAuthResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import ru.rambler.kinoteatr_auth.remote.AuthSession;

final class AuthResultAction implements io.reactivex.functions.Consumer {

    private final ProfilePresenter presenter;

    private AuthResultAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer create(ProfilePresenter presenter) {
        return new AuthResultAction(presenter);
    }

    @Override
    public void accept(Object action) {
        presenter.onAuthResult((AuthSession) action);
    }
}
