package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.api.services.impl.CityService;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

/**
 * Builds a SplashPresenter on each request, passing one fresh value from every provider to the
 * constructor and then running the members injector on the new instance.
 */
public final class PresenterFactory implements b.a.b_2<SplashPresenter> {
    private final b.a_2<SplashPresenter> membersInjector;
    private final javax.a.a_2<LocationPermissions> sessionProvider;
    private final javax.a.a_2<CityRepository> settingsProvider;
    private final javax.a.a_2<CityService> cityProvider;
    private final javax.a.a_2<CityLocator> favoritesProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<AccountService> dateFormatProvider;
    private final javax.a.a_2<PreferencesStore> paymentProvider;

    /**
     * The constructor argument order must match the field order used in a(), since the
     * SplashPresenter constructor takes the provided values positionally.
     */
    public PresenterFactory(b.a_2<SplashPresenter> membersInjector, javax.a.a_2<LocationPermissions> sessionProvider, javax.a.a_2<CityRepository> settingsProvider, javax.a.a_2<CityService> cityProvider, javax.a.a_2<CityLocator> favoritesProvider, javax.a.a_2<NetworkStateManager> networkStateProvider, javax.a.a_2<AccountService> dateFormatProvider, javax.a.a_2<PreferencesStore> paymentProvider) {
        // These asserts only run when assertions are enabled, so a null provider otherwise
        // surfaces later, as a failure inside a().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert favoritesProvider != null;
        this.favoritesProvider = favoritesProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert dateFormatProvider != null;
        this.dateFormatProvider = dateFormatProvider;
        assert paymentProvider != null;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public SplashPresenter a() {
        // Each provider is queried once per call, in field order, and the instance is passed to
        // the members injector only after it has been constructed.
        return b.a.c_2.a(membersInjector, new SplashPresenter(sessionProvider.a(), settingsProvider.a(), cityProvider.a(), favoritesProvider.a(), networkStateProvider.a(), dateFormatProvider.a(), paymentProvider.a()));
    }

    /**
     * Static entry point that returns the factory typed as b.a.b_2, so callers depend only on that
     * type.
     */
    public static b.a.b_2<SplashPresenter> create(b.a_2<SplashPresenter> membersInjector, javax.a.a_2<LocationPermissions> sessionProvider,
                                                  javax.a.a_2<CityRepository> settingsProvider, javax.a.a_2<CityService> cityProvider,
                                                  javax.a.a_2<CityLocator> favoritesProvider, javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                  javax.a.a_2<AccountService> dateFormatProvider, javax.a.a_2<PreferencesStore> paymentProvider) {
        return new PresenterFactory(membersInjector, sessionProvider, settingsProvider, cityProvider, favoritesProvider, networkStateProvider, dateFormatProvider, paymentProvider);
    }

    /**
     * Same result as a(); each call yields a new presenter.
     */
    public SplashPresenter createPresenter() {
        return a();
    }
}
