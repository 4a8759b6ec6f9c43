/*
 * Dagger-style factory for AuthDataPresenter. Each get or createPresenter call pulls the four
 * constructor dependencies from their providers, builds a new presenter and runs it through the
 * members injector before returning it. The static create method only wraps the constructor, so
 * callers may use either one.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class AuthDataPresenterFactory implements dagger.internal.Factory {

    /**
     * Injects the presenter's injectable members after construction, since the constructor
     * receives only the four dependencies.
     */
    private final dagger.MembersInjector<AuthDataPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    public AuthDataPresenterFactory(dagger.MembersInjector<AuthDataPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                    javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                    javax.inject.Provider<AccountService> serviceProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null provider surfaces later as a NullPointerException inside
        // createPresenter.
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
        // Satisfies the raw Factory interface by delegating to the typed createPresenter, so both
        // paths yield an identically built presenter.
        return createPresenter();
    }

    public AuthDataPresenter createPresenter() {
        // Arguments must follow the constructor order: session manager, city repository, network
        // state manager, then account service.
        AuthDataPresenter presenter = new AuthDataPresenter(baseProvider.get(), geoProvider.get(), networkStateProvider.get(), serviceProvider.get());
        // injectMembers performs member injection on the new presenter and returns that same
        // instance.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<AuthDataPresenter> create(dagger.MembersInjector<AuthDataPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                    javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                    javax.inject.Provider<AccountService> serviceProvider) {
        return new AuthDataPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
