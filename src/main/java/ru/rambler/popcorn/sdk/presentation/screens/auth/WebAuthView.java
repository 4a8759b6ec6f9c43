/*
 * Actions WebAuthPresenter asks of the web login screen: finish, start Google login, stop or
 * reload the page, report a connection error, or offer phone and email choices.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;

public interface WebAuthView extends StringProvider {
    void finishScreen();

    void startGoogleAuth();

    void stopLoading();

    void showAuthError();

    void reloadUrl();

    void showContactsChoice(List<String> phones, List<String> emails);
}
