/*
 * Contract the auth-result presenter uses to close its screen once a login succeeds.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import ru.rambler.kassa.base.StringProvider;

public interface AuthResultView extends StringProvider {

    void finishAuth();
}
