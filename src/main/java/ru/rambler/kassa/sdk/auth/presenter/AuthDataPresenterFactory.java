package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for AuthDataPresenter; it calls the providers again for each presenter it creates.
 */
public final class AuthDataPresenterFactory implements b.a.b_2 {

    private final b.a_2<AuthDataPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    public AuthDataPresenterFactory(b.a_2<AuthDataPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                    javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                    javax.a.a_2<AccountService> serviceProvider) {
        // These asserts only check anything when assertions are enabled.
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
    public Object a() {
        return createPresenter();
    }

    public AuthDataPresenter createPresenter() {
        // Argument order must follow the AuthDataPresenter constructor: base, geo, network state,
        // service.
        AuthDataPresenter presenter = new AuthDataPresenter(baseProvider.a(), geoProvider.a(), networkStateProvider.a(), serviceProvider.a());
        // The injector fills members after construction and its result is returned.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<AuthDataPresenter> create(b.a_2<AuthDataPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                    javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                    javax.a.a_2<AccountService> serviceProvider) {
        return new AuthDataPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
