/*
 * Checks the credentials entered in the view with the account service's verifyPassword call. The
 * BooleanHolder result and any error reach the view through the onAuthSuccess and showError
 * callbacks inherited from AbstractLoadPresenter.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.domain.vo.BooleanHolder;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class AuthDataPresenter extends AbstractLoadPresenter<BooleanHolder, AuthView<BooleanHolder>> {

    private final AccountService dataService;

    public AuthDataPresenter(final SessionManager base, final CityRepository geo,
                             final NetworkStateManager networkStateManager, final AccountService dataService) {
        super(base, geo, networkStateManager);
        this.dataService = dataService;
    }

    @Override
    protected rx.Observable<BooleanHolder> createRequest() {
        // Credentials are read from the view only when load or refresh runs, so the view must be
        // attached and filled in before either is called.
        return dataService.verifyPassword(view.getCredentials());
    }
}
