/*
 * Presenter that reads each URL the web login page reaches and drives the login from it. An rsid
 * token finishes the login directly, a Google URL hands off to a native activity, an OAuth
 * callback is turned into an Intent, and a nonce is stored. Intent results go through
 * AccountService.loginFromIntent. The loaded user is saved at once, or held in user until
 * updateUserInfo gets the chosen phone and email. Failures either show a connection message or
 * reload the start page.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import rx.Subscriber;

import java.util.List;

import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.domain.NoConnectionException;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.popcorn.sdk.errors.ProviderException;
import ru.rambler.popcorn.sdk.helpers.OAuthUrlParser;

public class WebAuthPresenter extends BasePresenter<WebAuthView> {
    private SessionManager tokenStore;
    private AccountService userService;

    /**
     * Last URL seen by onUrlChanged; repeated reports of the same URL are ignored.
     */
    private String lastUrl;
    /**
     * User waiting for the contact choice; set in handleResult and read in updateUserInfo.
     */
    private RamblerUser user;

    public WebAuthPresenter(SessionManager tokenStore, AccountService userService) {
        this.tokenStore = tokenStore;
        this.userService = userService;
    }

    public void onUrlChanged(String url, String redirectUrl) {
        // TextUtils.equals treats two nulls as equal, so a null URL is skipped on the first call
        // while any non-null URL passes.
        if (!TextUtils.equals(url, lastUrl)) {
            lastUrl = url;
            // The checks run in this order and only the first match acts, so a URL that matches
            // both the first and second test completes auth.
            if (OAuthUrlParser.containsKeyAndRsid(url, redirectUrl)) {
                completeAuth(url);
            } else if (OAuthUrlParser.isGoogleProvider(url)) {
                // Loading stops before the native Google flow starts; that flow's result comes
                // back through handleResult.
                getView2().stopLoading();
                getView2().startGoogleAuth();
            } else if (OAuthUrlParser.isOAuthCallback(url)) {
                handleDeepLink(url);
            } else if (OAuthUrlParser.hasNonce(url)) {
                OAuthUrlParser.saveNonce(url);
            }
        }
    }

    private void completeAuth(String url) {
        // The token is the text between the first and any second "rsid=". For "...&rsid=abc" it is
        // "abc"; for "...rsid=abc&x=1" it is "abc&x=1".
        String[] splittedArray = url.split("rsid=");
        String token = splittedArray[1];
        // The token is stored before the login request and stays stored if that request fails.
        tokenStore.setAccessToken(token);
        subscribeOnUi(userService.loginWithToken(token), new Subscriber<RamblerUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(RamblerUser user) {
                onUserLoaded(user);
            }

            public void onUserLoaded(RamblerUser user) {
                getView2().finishScreen();
            }
        });
    }

    private void handleDeepLink(String url) {
        // A ProviderException from either step drops this URL with no view call.
        try {
            SocialProvider provider = OAuthUrlParser.parseProvider(url);
            Intent intent = OAuthUrlParser.buildAuthIntent(url, provider);
            // The built Intent is handled like a successful activity result.
            handleResult(Activity.RESULT_OK, intent);
        } catch (ProviderException ignored) {
        }
    }

    public void handleResult(int resultCode, Intent data) {
        subscribeOnUi(userService.loginFromIntent(resultCode, data), new Subscriber<RamblerUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(RamblerUser user) {
                onUserLoaded(user);
            }

            public void onUserLoaded(RamblerUser user) {
                WebAuthPresenter.this.user = user;

                List<String> phones = user.getTags();
                List<String> emails = user.getAliases();
                // With more than one phone or email, the user is kept and the view asks which to
                // use; saving happens later in updateUserInfo. Example: two tags and one alias
                // show the chooser.
                if (hasMultipleAccounts(phones) || hasMultipleAccounts(emails)) {
                    getView2().showContactsChoice(phones, emails);
                } else {
                    userService.saveUser(user);

                    getView2().finishScreen();
                }
            }
        });
    }

    public void updateUserInfo(String phone, String email) {
        // With no held user, the screen closes without saving anything.
        if (user == null) {
            getView2().finishScreen();
        } else {
            // Null or empty choices leave the user's existing value in place.
            if (!TextUtils.isEmpty(phone)) {
                user.setPhone(phone);
            }

            if (!TextUtils.isEmpty(email)) {
                user.setEmail(email);
            }

            userService.saveUser(user);

            getView2().finishScreen();
        }
    }

    private void handleError(Throwable e) {
        e.printStackTrace();
        // Only NoConnectionException shows the connection message; any other error restarts the
        // page at its start URL.
        if (e instanceof NoConnectionException) {
            getView2().showAuthError();
        } else {
            getView2().reloadUrl();
        }
    }

    private boolean hasMultipleAccounts(List<String> items) {
        // A null list or one with zero or one entries gives false.
        return items != null && items.size() > 1;
    }
}
