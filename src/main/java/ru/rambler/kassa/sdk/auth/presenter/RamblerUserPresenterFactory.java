package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for RamblerUserPresenter; it calls every provider again for each instance it creates.
 */
public final class RamblerUserPresenterFactory implements b.a.b_2 {

    private final b.a_2<RamblerUserPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    public RamblerUserPresenterFactory(b.a_2<RamblerUserPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                       javax.a.a_2<AccountService> serviceProvider) {
        // These null checks only run when the JVM has assertions enabled.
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

    public RamblerUserPresenter createPresenter() {
        // Arguments follow the constructor order: base, geo, network state, service.
        RamblerUserPresenter presenter = new RamblerUserPresenter(baseProvider.a(), geoProvider.a(), networkStateProvider.a(), serviceProvider.a());
        // The members injector runs after construction, and its result is what the caller
        // receives.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<RamblerUserPresenter> create(b.a_2<RamblerUserPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                       javax.a.a_2<AccountService> serviceProvider) {
        return new RamblerUserPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider,
                serviceProvider);
    }

}
