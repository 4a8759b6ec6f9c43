package ru.rambler.kassa.sdk.auth.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory for CaptchaPresenter. Its constructor argument order (geo, network state, service)
 * differs from UserLoadPresenterFactory's.
 */
public final class CaptchaPresenterFactory implements b.a.b_2 {

    private final b.a_2<CaptchaPresenter> membersInjector;

    private final javax.a.a_2<SessionManager> baseProvider;

    private final javax.a.a_2<CityRepository> geoProvider;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<AccountService> serviceProvider;

    public CaptchaPresenterFactory(b.a_2<CaptchaPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                   javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                   javax.a.a_2<AccountService> serviceProvider) {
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
    public Object a() {
        return createPresenter();
    }

    public CaptchaPresenter createPresenter() {
        // Providers are asked on every call; the order here must match the CaptchaPresenter
        // constructor.
        CaptchaPresenter presenter = new CaptchaPresenter(baseProvider.a(), geoProvider.a(), networkStateProvider.a(), serviceProvider.a());
        // Members are injected after construction, so injected fields are unavailable inside the
        // constructor.
        return b.a.c_2.a(membersInjector, presenter);
    }

    public static b.a.b_2<CaptchaPresenter> create(b.a_2<CaptchaPresenter> membersInjector, javax.a.a_2<SessionManager> baseProvider,
                                                   javax.a.a_2<CityRepository> geoProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                   javax.a.a_2<AccountService> serviceProvider) {
        return new CaptchaPresenterFactory(membersInjector, baseProvider, geoProvider, networkStateProvider, serviceProvider);
    }

}
