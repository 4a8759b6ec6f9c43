/*
 * Builds CityPresenter objects for the dagger graph. A members injector is kept together with
 * providers for the session, city repository, network state, city service, location permissions
 * and city locator. Each creation call asks every provider for a value, constructs the presenter
 * in its constructor order and then applies member injection. get and the static create method
 * both end in this creation path.
 */
package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class CityPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<CityPresenter> membersInjector;
    private final javax.inject.Provider<SessionManager> contextProvider;
    private final javax.inject.Provider<CityRepository> locationSettingsProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityServiceProvider;
    /**
     * Feeds the LocationPermissions constructor argument.
     */
    private final javax.inject.Provider<LocationPermissions> distanceCalculatorProvider;
    /**
     * Feeds the CityLocator constructor argument.
     */
    private final javax.inject.Provider<CityLocator> m_distanceCalculatorProvider;

    public CityPresenterFactory(
            dagger.MembersInjector<CityPresenter> membersInjector,
            javax.inject.Provider<SessionManager> contextProvider,
            javax.inject.Provider<CityRepository> locationSettingsProvider,
            javax.inject.Provider<NetworkStateManager> networkStateProvider,
            javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityServiceProvider,
            javax.inject.Provider<LocationPermissions> distanceCalculatorProvider,
            javax.inject.Provider<CityLocator> m_distanceCalculatorProvider) {  
    // These asserts are evaluated only with assertions enabled. Otherwise a null provider is
    // stored and throws a NullPointerException at the first createCityPresenter call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationSettingsProvider != null;
    this.locationSettingsProvider = locationSettingsProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cityServiceProvider != null;
    this.cityServiceProvider = cityServiceProvider;
    assert distanceCalculatorProvider != null;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    assert m_distanceCalculatorProvider != null;
    this.m_distanceCalculatorProvider = m_distanceCalculatorProvider;
  }

    /**
     * The raw Factory interface makes this return Object. createCityPresenter returns the same
     * presenter with its real type.
     */
    @Override
    public Object get() {  
    return createCityPresenter();
  }

  /**
   * Each call pulls a value from every provider, and from locationSettingsProvider twice. Member
   * injection runs only after the constructor has finished.
   */
  public CityPresenter createCityPresenter() {
    // the same city repository is passed both to the base presenter and as the city selection
    return dagger.internal.MembersInjectors.injectMembers(membersInjector,
        new CityPresenter(
            contextProvider.get(),
            locationSettingsProvider.get(),
            networkStateProvider.get(),
            locationSettingsProvider.get(),
            cityServiceProvider.get(),
            distanceCalculatorProvider.get(),
            m_distanceCalculatorProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It returns the factory typed as
   * Factory<CityPresenter>.
   */
  public static dagger.internal.Factory<CityPresenter> create(
      dagger.MembersInjector<CityPresenter> membersInjector,
      javax.inject.Provider<SessionManager> contextProvider,
      javax.inject.Provider<CityRepository> locationSettingsProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> cityServiceProvider,
      javax.inject.Provider<LocationPermissions> distanceCalculatorProvider,
      javax.inject.Provider<CityLocator> m_distanceCalculatorProvider) {  
    return new CityPresenterFactory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, cityServiceProvider, distanceCalculatorProvider, m_distanceCalculatorProvider);
  }
}
