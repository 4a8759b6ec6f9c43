/*
 * Presenter that starts a login, either through the client's social-network flow or through
 * AuthNavigator, then turns the returned Intent into a user via AccountService. It tells
 * AuthResultView to finish when a user arrives. The view is reached through getView2() from
 * BasePresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.content.Intent;
import android.support.v4.app.Fragment;

import rx.Subscriber;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.AuthNavigator;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;

public class AuthResultPresenter extends BasePresenter<AuthResultView> {
    private final RamblerIdClient authClient;
    private final AccountService userService;

    public AuthResultPresenter(RamblerIdClient authClient, AccountService userService) {
        this.authClient = authClient;
        this.userService = userService;
    }

    /**
     * Delegates straight to the client; this presenter keeps no state about the started login.
     */
    public void startLogin(Fragment fragment, SocialProvider provider) {
        authClient.startSocialNetworkAuth(fragment, provider);
    }

    public void startAuth(Fragment fragment) {
        // Each call starts the flow with a new, empty Credentials object.
        AuthNavigator.startAuth(new Credentials(), fragment);
    }

    public void handleActivityResult(int requestCode, Intent data) {
        // Only onNext reaches the view: each emitted user calls finishAuth, while completion and
        // errors make no view call at all.
        subscribeOnUi(userService.loginFromIntent(requestCode, data), new Subscriber<RamblerUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RamblerUser user) {
                onUserReceived(user);
            }

            public void onUserReceived(RamblerUser user) {
                getView2().finishAuth();
            }
        });
    }
}
