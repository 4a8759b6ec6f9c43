package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for ChainedLoadPresenter; every presenter gets newly provided dependencies.
 */
public final class ChainedLoadPresenterFactory implements b.a.b_2 {

    private final b.a_2<ChainedLoadPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    public ChainedLoadPresenterFactory(b.a_2<ChainedLoadPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                       javax.a.a_2<AccountService> serviceProvider) {
        // These null checks run only with assertions enabled at runtime.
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

    public ChainedLoadPresenter createPresenter() {
        // Arguments follow the constructor order: base, geo, network state, service.
        ChainedLoadPresenter presenter = new ChainedLoadPresenter(baseProvider.a(), geoProvider.a(), networkStateProvider.a(), serviceProvider.a());
        // The injector runs after the constructor, so injected members are not set during
        // construction.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<ChainedLoadPresenter> create(b.a_2<ChainedLoadPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                       javax.a.a_2<AccountService> serviceProvider) {
        return new ChainedLoadPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider,
                serviceProvider);
    }

}
