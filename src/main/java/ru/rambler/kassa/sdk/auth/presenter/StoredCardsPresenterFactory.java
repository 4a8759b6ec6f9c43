/*
 * Dagger-style factory for StoredCardsPresenter. A call to get or createPresenter fetches the
 * session manager, city repository, network state manager and account service from their
 * providers. It constructs a new presenter and completes it with member injection. The static
 * create method is a thin alias for the constructor.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class StoredCardsPresenterFactory implements dagger.internal.Factory {

    /**
     * Completes each presenter by injecting its members once construction is done.
     */
    private final dagger.MembersInjector<StoredCardsPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    public StoredCardsPresenterFactory(dagger.MembersInjector<StoredCardsPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                       javax.inject.Provider<AccountService> serviceProvider) {
        // Assertions guard against null arguments only when enabled; if they are disabled, a null
        // provider causes a NullPointerException at the first createPresenter call instead.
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
        // Routes the untyped Factory.get call to createPresenter, so both produce the same
        // injected presenter.
        return createPresenter();
    }

    public StoredCardsPresenter createPresenter() {
        // Argument order follows the constructor: session manager, city repository, network state
        // manager, account service.
        StoredCardsPresenter presenter = new StoredCardsPresenter(baseProvider.get(), geoProvider.get(), networkStateProvider.get(), serviceProvider.get());
        // The members injector is applied to the fresh presenter, and that same presenter is
        // returned.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<StoredCardsPresenter> create(dagger.MembersInjector<StoredCardsPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                       javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                       javax.inject.Provider<AccountService> serviceProvider) {
        return new StoredCardsPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
