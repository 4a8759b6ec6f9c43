/*
 * Logs a user in as soon as an AuthView attaches, using the credentials the view holds. load,
 * whatever flag it gets, reads those credentials and calls loginWithCredentials. It reports the
 * RamblerUser through onAuthSuccess or the failure through showError. Missing credentials are
 * reported as an error without any request.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.providers.SubscribingPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class UserLoadPresenter extends SubscribingPresenter<AuthView<RamblerUser>> {

    private final AccountService accountService;

    public UserLoadPresenter(final SessionManager base, final AccountService accountService, final CityRepository geo,
                             final NetworkStateManager networkStateManager) {
        super(base, geo, networkStateManager);
        this.accountService = accountService;
    }

    @Override
    public void onViewAttached() {
        load(false);
    }

    @Override
    public void load(boolean forceRefresh) {
        // Every call reads the view's current credentials, so a later load submits whatever the
        // view holds at that time.
        loadUser(view.getCredentials());
    }

    private void loadUser(final Credentials credentials) {
        view.hideProgress();
        // For null credentials showError receives null instead of a throwable, and no subscription
        // is cleared or created.
        if (credentials == null) {
            view.showError(null);
        } else {
            clearSubscriptions();
            subscribe(accountService.loginWithCredentials(credentials), new rx.Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(final Throwable e) {
                    view.showError(e);
                }

                @Override
                public void onNext(final Object response) {
                    // The subscriber is raw, so each response is cast to RamblerUser before it
                    // reaches onAuthSuccess.
                    handleUser((RamblerUser) response);
                }

                public void handleUser(final RamblerUser user) {
                    view.onAuthSuccess(user);
                }
            });
        }
    }
}
