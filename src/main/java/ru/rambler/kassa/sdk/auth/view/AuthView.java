/*
 * Callbacks an auth screen implements: success with a result of type T, plus its credentials.
 */
package ru.rambler.kassa.sdk.auth.view;

import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.ui2.LoadableView;

public interface AuthView<T> extends LoadableView {

    void onAuthSuccess(T result);

    Credentials getCredentials();
}
