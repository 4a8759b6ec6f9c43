/*
 * Logs a user in with the credentials held by the view through the account service's
 * loginWithCredentials call. AbstractLoadPresenter reports the resulting RamblerUser or the error
 * to the AuthView.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class RamblerUserPresenter extends AbstractLoadPresenter<RamblerUser, AuthView<RamblerUser>> {

    private final AccountService userService;

    public RamblerUserPresenter(final SessionManager base, final CityRepository geo, final NetworkStateManager networkStateManager, final AccountService userService) {
        super(base, geo, networkStateManager);
        this.userService = userService;
    }

    @Override
    protected rx.Observable<RamblerUser> createRequest() {
        // The view is read when load or refresh runs, so it must be attached by then and must hold
        // the credentials to submit.
        return userService.loginWithCredentials(view.getCredentials());
    }
}
