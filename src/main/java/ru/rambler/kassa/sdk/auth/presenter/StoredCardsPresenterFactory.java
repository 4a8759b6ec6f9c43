package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for StoredCardsPresenter; it asks every provider again on each call.
 */
public final class StoredCardsPresenterFactory implements b.a.b_2 {

    private final b.a_2<StoredCardsPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    public StoredCardsPresenterFactory(b.a_2<StoredCardsPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                       javax.a.a_2<AccountService> serviceProvider) {
        // The asserts depend on assertions being enabled; if they are disabled a null provider
        // goes unnoticed here.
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

    public StoredCardsPresenter createPresenter() {
        // Arguments follow the constructor order: base, geo, network state, service.
        StoredCardsPresenter presenter = new StoredCardsPresenter(baseProvider.a(), geoProvider.a(), networkStateProvider.a(), serviceProvider.a());
        // Members are injected after construction; the injector's return value is what callers
        // get.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<StoredCardsPresenter> create(b.a_2<StoredCardsPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                       javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                       javax.a.a_2<AccountService> serviceProvider) {
        return new StoredCardsPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
