/*
 * Turns any Throwable into a message for the user, using connectivity state, the exception type
 * and string resources. A NetworkStateManager and a StringStorage are supplied at construction and
 * consulted on every call.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.popcorn.sdk.ErrorMessageProvider;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.domain.StringStorage;

public class ErrorMessageResolver implements ErrorMessageProvider {
    private NetworkStateManager networkState;
    private StringStorage resources;

    public ErrorMessageResolver(NetworkStateManager networkState, StringStorage resources) {
        this.networkState = networkState;
        this.resources = resources;
    }

    @Override
    public String getErrorMessage(Throwable error) {
        // Connectivity is checked first, so while offline even an ApiException yields the
        // network-unavailable text. When online, an ApiException supplies its own message, and any
        // other error (including a null one) gets the generic loading-error string.
        return !networkState.isConnected()
                ? resources.getStringById(R.string.network_unavailable)
                : error instanceof ApiException
                ? ((ApiException) error).getErrorMessage()
                : resources.getStringById(R.string.error_loading);
    }
}
