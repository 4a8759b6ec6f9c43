package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory that builds a UserLoadPresenter from providers and then runs the members injector on it.
 */
public final class UserLoadPresenterFactory implements b.a.b_2 {

    private final b.a_2<UserLoadPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    public UserLoadPresenterFactory(b.a_2<UserLoadPresenter> membersInjector,
                                    javax.a.a_2<SessionManager> baseProvider,
                                    javax.a.a_2<AccountService> serviceProvider,
                                    javax.a.a_2<CityRepository> geoProvider,
                                    javax.a.a_2<NetworkStateManager> networkStateProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider fails
        // later, when the presenter is created.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert geoProvider != null;
        this.geoProvider = geoProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Object a() {
        return createPresenter();
    }

    public UserLoadPresenter createPresenter() {
        // Each call asks every provider again, so each presenter may get fresh dependencies,
        // depending on the provider scope.
        UserLoadPresenter presenter = new UserLoadPresenter(baseProvider.a(), serviceProvider.a(), geoProvider.a(), networkStateProvider.a());
        // The injector runs after the constructor, so injected members are not yet set while the
        // constructor runs.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<UserLoadPresenter> create(b.a_2<UserLoadPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                    javax.a.a_2<AccountService> serviceProvider, javax.a.a_2<CityRepository> geoProvider,
                                                    javax.a.a_2<NetworkStateManager> networkStateProvider) {
        return new UserLoadPresenterFactory(membersInjector, baseProvider, serviceProvider, geoProvider, networkStateProvider);
    }

}
