/*
 * Dagger-style factory for ChainedLoadPresenter. Every get or createPresenter call takes the
 * session manager, city repository, network state manager and account service from their
 * providers. It then constructs a new presenter and applies member injection to it before
 * returning it. The static create method is a plain wrapper around the constructor.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class ChainedLoadPresenterFactory implements dagger.internal.Factory {

    /**
     * Applies member injection to each presenter after it is constructed.
     */
    private final dagger.MembersInjector<ChainedLoadPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    public ChainedLoadPresenterFactory(dagger.MembersInjector<ChainedLoadPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                       javax.inject.Provider<AccountService> serviceProvider) {
        // Null checks run only when assertions are enabled; without them a null provider fails
        // later, with a NullPointerException, at the first createPresenter call.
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
        // Exposes the typed createPresenter through the raw Factory interface, so both entry
        // points build the presenter the same way.
        return createPresenter();
    }

    public ChainedLoadPresenter createPresenter() {
        // Provider results must be passed in the constructor's order: session manager, city
        // repository, network state manager, account service.
        ChainedLoadPresenter presenter = new ChainedLoadPresenter(baseProvider.get(), geoProvider.get(), networkStateProvider.get(), serviceProvider.get());
        // The members injector fills the presenter's injectable members, and the same instance is
        // returned.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<ChainedLoadPresenter> create(dagger.MembersInjector<ChainedLoadPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                       javax.inject.Provider<AccountService> serviceProvider) {
        return new ChainedLoadPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider,
                serviceProvider);
    }

}
