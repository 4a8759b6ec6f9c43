/*
 * Builds a SplashPresenter on each get call: it takes one instance from each of seven providers,
 * passes them to the constructor, then runs the members injector on the new object before
 * returning it. No instance is cached here, so whether two calls share dependencies depends on
 * each provider. Providers are stored at construction and only called in get, so nothing is
 * created until a presenter is requested. createPresenter is another name for get, and create
 * returns the factory typed only as dagger.internal.Factory.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

public final class PresenterFactory implements dagger.internal.Factory<SplashPresenter> {
    /**
     * Injects fields and methods after construction, so those members are not yet set while
     * SplashPresenter's constructor runs.
     */
    private final dagger.MembersInjector<SplashPresenter> membersInjector;
    private final javax.inject.Provider<LocationPermissions> sessionProvider;
    private final javax.inject.Provider<CityRepository> settingsProvider;
    /**
     * This CityRepository is from the kassa services package, while settingsProvider yields the
     * one from the popcorn location package; the fully qualified name keeps the two types apart.
     */
    private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityProvider;
    private final javax.inject.Provider<CityLocator> favoritesProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<AccountService> dateFormatProvider;
    private final javax.inject.Provider<PreferencesStore> paymentProvider;

    public PresenterFactory(dagger.MembersInjector<SplashPresenter> membersInjector, javax.inject.Provider<LocationPermissions> sessionProvider, javax.inject.Provider<CityRepository> settingsProvider, javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityProvider, javax.inject.Provider<CityLocator> favoritesProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider, javax.inject.Provider<AccountService> dateFormatProvider, javax.inject.Provider<PreferencesStore> paymentProvider) {
        // These checks run only when JVM assertions are enabled; then a null argument raises
        // AssertionError here rather than failing later in get.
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
    public SplashPresenter get() {
        // Each call asks every provider again and builds a new SplashPresenter, with arguments in
        // the order of the providers' fields.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new SplashPresenter(sessionProvider.get(), settingsProvider.get(), cityProvider.get(), favoritesProvider.get(), networkStateProvider.get(), dateFormatProvider.get(), paymentProvider.get()));
    }

    /**
     * Static entry point that returns the factory typed as dagger.internal.Factory, so callers depend only on that
     * type.
     */
    public static dagger.internal.Factory<SplashPresenter> create(dagger.MembersInjector<SplashPresenter> membersInjector, javax.inject.Provider<LocationPermissions> sessionProvider,
                                                  javax.inject.Provider<CityRepository> settingsProvider, javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityProvider,
                                                  javax.inject.Provider<CityLocator> favoritesProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                  javax.inject.Provider<AccountService> dateFormatProvider, javax.inject.Provider<PreferencesStore> paymentProvider) {
        return new PresenterFactory(membersInjector, sessionProvider, settingsProvider, cityProvider, favoritesProvider, networkStateProvider, dateFormatProvider, paymentProvider);
    }

    /**
     * Delegates to get, so each call also returns a newly built presenter.
     */
    public SplashPresenter createPresenter() {
        return get();
    }
}
