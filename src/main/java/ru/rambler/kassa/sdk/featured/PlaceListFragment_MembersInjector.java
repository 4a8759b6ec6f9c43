/*
 * Field injector for PlaceListFragment2, built from providers for the geo manager, city locator
 * and place list loader. injectFields takes one value from each provider and writes it into the
 * fragment's package-private fields, and a null target throws NullPointerException. injectMembers
 * casts its argument to PlaceListFragment2, and create is a static factory for the constructor.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.PlaceListLoader;

public final class PlaceListFragment_MembersInjector implements MembersInjector {
  private final Provider<GeoManager> geoManagerProvider;
  private final Provider<CityLocator> geoSettingsProvider;
  private final Provider<PlaceListLoader> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Casts the argument; passing any other type fails with ClassCastException.
    injectFields((PlaceListFragment2) instance);
  }

  public PlaceListFragment_MembersInjector(Provider<GeoManager> geoManagerProvider,
      Provider<CityLocator> geoSettingsProvider, Provider<PlaceListLoader> presenterProvider) {
    // These asserts run only when Java assertions are enabled, so null providers are not rejected
    // otherwise.
    assert geoManagerProvider != null;
    this.geoManagerProvider = geoManagerProvider;
    assert geoSettingsProvider != null;
    this.geoSettingsProvider = geoSettingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaceListFragment2> create(Provider<GeoManager> geoManagerProvider,
      Provider<CityLocator> geoSettingsProvider, Provider<PlaceListLoader> presenterProvider) {
    return new PlaceListFragment_MembersInjector(
        geoManagerProvider, geoSettingsProvider, presenterProvider);
  }

  public void injectFields(PlaceListFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls fresh values from the providers, so repeated injection may replace the
    // fragment's geo and presenter objects.
    instance.geoManager = geoManagerProvider.get();
    instance.geoSettings = geoSettingsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
