/*
 * Dagger-style factory for RamblerUserPresenter. On each get or createPresenter call it asks its
 * providers for the session manager, city repository, network state manager and account service.
 * It then builds a new presenter and sends it through the members injector. The static create
 * method just calls the constructor with the same five arguments.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class RamblerUserPresenterFactory implements dagger.internal.Factory {

    /**
     * Runs member injection on each newly built presenter, after the constructor has received its
     * four dependencies.
     */
    private final dagger.MembersInjector<RamblerUserPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    public RamblerUserPresenterFactory(dagger.MembersInjector<RamblerUserPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                       javax.inject.Provider<AccountService> serviceProvider) {
        // These checks apply only with assertions enabled; otherwise a null argument is stored and
        // fails with a NullPointerException once createPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert geoProvider != null;
        this.geoProvider = geoProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // Delegates the raw Factory contract to createPresenter, so a caller gets the same fully
        // injected presenter either way.
        return createPresenter();
    }

    public RamblerUserPresenter createPresenter() {
        // The order matters because the constructor expects session manager, city repository,
        // network state manager, account service.
        RamblerUserPresenter presenter = new RamblerUserPresenter(baseProvider.get(), geoProvider.get(), networkStateProvider.get(), serviceProvider.get());
        // injectMembers applies member injection to this presenter and hands back the very same
        // object.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<RamblerUserPresenter> create(dagger.MembersInjector<RamblerUserPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                       javax.inject.Provider<AccountService> serviceProvider) {
        return new RamblerUserPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider,
                serviceProvider);
    }

}
