/*
 * Maps a failure to a user-facing message, checking connectivity before looking at the error type.
 */
package ru.rambler.buyticket.data;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.ResourceProvider;

public class ErrorMessageResolver implements ErrorMapper {

    private NetworkStateManager networkState;
    private ResourceProvider resources;

    public ErrorMessageResolver(NetworkStateManager networkState, ResourceProvider resources) {
        this.networkState = networkState;
        this.resources = resources;
    }

    @Override
    public String toMessage(Throwable throwable) {
        String errorMsg;
        // Lost connectivity wins over everything: an ApiException raised while offline still
        // yields the network_unavailable text. Online, an ApiException supplies its own message,
        // and any other Throwable, null included, gets the generic error_loading string.
        if (!networkState.isConnected()) {
            errorMsg = resources.getString(R.string.network_unavailable);
        } else {
            if (throwable instanceof ApiException) {
                errorMsg = ((ApiException) throwable).getErrorMessage();
            } else {
                errorMsg = resources.getString(R.string.error_loading);
            }
        }
        return errorMsg;
    }

}
