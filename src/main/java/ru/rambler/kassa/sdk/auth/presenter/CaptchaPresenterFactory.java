package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for CaptchaPresenter. Its constructor argument order (geo, network state, service)
 * differs from UserLoadPresenterFactory's.
 */
public final class CaptchaPresenterFactory implements dagger.internal.Factory {

    private final dagger.MembersInjector<CaptchaPresenter> membersInjector;

    private final javax.inject.Provider<SessionManager> baseProvider;

    private final javax.inject.Provider<CityRepository> geoProvider;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<AccountService> serviceProvider;

    public CaptchaPresenterFactory(dagger.MembersInjector<CaptchaPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                   javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                   javax.inject.Provider<AccountService> serviceProvider) {
        // Assertions may be disabled at runtime, so these checks do not guarantee non-null
        // providers.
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
        return createPresenter();
    }

    public CaptchaPresenter createPresenter() {
        // Providers are asked on every call; the order here must match the CaptchaPresenter
        // constructor.
        CaptchaPresenter presenter = new CaptchaPresenter(baseProvider.get(), geoProvider.get(), networkStateProvider.get(), serviceProvider.get());
        // Members are injected after construction, so injected fields are unavailable inside the
        // constructor.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static dagger.internal.Factory<CaptchaPresenter> create(dagger.MembersInjector<CaptchaPresenter> membersInjector, javax.inject.Provider<SessionManager> baseProvider,
                                                   javax.inject.Provider<CityRepository> geoProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                   javax.inject.Provider<AccountService> serviceProvider) {
        return new CaptchaPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
