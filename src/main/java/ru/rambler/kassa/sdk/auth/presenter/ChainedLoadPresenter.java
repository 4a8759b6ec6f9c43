/*
 * Supplies a two-stage wallet load for a DataView. The cached user state is emitted first,
 * followed by a fresh load from the account service. The combined stream is returned from
 * createObservable for DataPresenter to consume.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.providers.DataPresenter;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class ChainedLoadPresenter extends DataPresenter<UserWallet, DataView<UserWallet>> {

    private final AccountService chainService;

    public ChainedLoadPresenter(final SessionManager base, final CityRepository geo, final NetworkStateManager networkStateManager,
                                final AccountService chainService) {
        super(base, geo, networkStateManager);
        this.chainService = chainService;
    }

    @Override
    public rx.Observable<UserWallet> createObservable() {
        // concatWith subscribes to loadState only after the cached stream completes, so cached
        // data arrives first; an error in the cached stream ends the chain before the fresh load
        // starts.
        return chainService.loadCachedState().concatWith(chainService.loadState());
    }
}
