package ru.rambler.kassa.sdk.providers;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.CityService;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Builds a CityPresenter from its providers and then runs the members injector on the new
 * instance.
 */
public final class CityPresenterFactory implements b.a.b_2 {
    private final b.a_2<CityPresenter> membersInjector;
    private final javax.a.a_2<SessionManager> contextProvider;
    private final javax.a.a_2<CityRepository> locationSettingsProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<CityService> cityServiceProvider;
    private final javax.a.a_2<LocationPermissions> distanceCalculatorProvider;
    private final javax.a.a_2<CityLocator> m_distanceCalculatorProvider;

    public CityPresenterFactory(
            b.a_2<CityPresenter> membersInjector,
            javax.a.a_2<SessionManager> contextProvider,
            javax.a.a_2<CityRepository> locationSettingsProvider,
            javax.a.a_2<NetworkStateManager> networkStateProvider,
            javax.a.a_2<CityService> cityServiceProvider,
            javax.a.a_2<LocationPermissions> distanceCalculatorProvider,
            javax.a.a_2<CityLocator> m_distanceCalculatorProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // first use.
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
     * Untyped entry point that delegates to the typed creation method.
     */
    @Override
    public Object a() {  
    return createCityPresenter();
  }

  /**
   * Each call builds a new presenter and asks every provider afresh.
   */
  public CityPresenter createCityPresenter() {
    // the same city repository is passed both to the base presenter and as the city selection
    return b.a.c_2.a(membersInjector,
        new CityPresenter(
            contextProvider.a(),
            locationSettingsProvider.a(),
            networkStateProvider.a(),
            locationSettingsProvider.a(),
            cityServiceProvider.a(),
            distanceCalculatorProvider.a(),
            m_distanceCalculatorProvider.a()));
  }

  /**
   * Static entry used to register this factory; it adds nothing beyond the constructor.
   */
  public static b.a.b_2<CityPresenter> create(
      b.a_2<CityPresenter> membersInjector,
      javax.a.a_2<SessionManager> contextProvider,
      javax.a.a_2<CityRepository> locationSettingsProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<CityService> cityServiceProvider,
      javax.a.a_2<LocationPermissions> distanceCalculatorProvider,
      javax.a.a_2<CityLocator> m_distanceCalculatorProvider) {  
    return new CityPresenterFactory(membersInjector, contextProvider, locationSettingsProvider, networkStateProvider, cityServiceProvider, distanceCalculatorProvider, m_distanceCalculatorProvider);
  }
}
