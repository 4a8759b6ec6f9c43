/*
 * Field injector for EventListFragment2: it holds providers for the geo manager, city locator and
 * events loader. On each injection it pulls one value from each provider into the fragment's
 * package-private fields. create is a static factory for the same constructor, and injectMembers
 * casts its argument, so it accepts only EventListFragment2 instances.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.EventsLoader;

public final class EventListFragment_MembersInjector implements MembersInjector {
  private final Provider<GeoManager> geoManagerProvider;
  private final Provider<CityLocator> geoSettingsProvider;
  private final Provider<EventsLoader> presenterProvider;

  @Override public void injectMembers(Object instance) {
    // Casts the argument; any object that is not an EventListFragment2 fails with
    // ClassCastException.
    injectFields((EventListFragment2) instance);
  }

  public EventListFragment_MembersInjector(Provider<GeoManager> geoManagerProvider, Provider<CityLocator> geoSettingsProvider, Provider<EventsLoader> presenterProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise null providers
    // are stored as given.
    assert geoManagerProvider != null;
    this.geoManagerProvider = geoManagerProvider;  
    assert geoSettingsProvider != null;
    this.geoSettingsProvider = geoSettingsProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  public static MembersInjector<EventListFragment2> create(Provider<GeoManager> geoManagerProvider, Provider<CityLocator> geoSettingsProvider, Provider<EventsLoader> presenterProvider) {  
      return new EventListFragment_MembersInjector(geoManagerProvider, geoSettingsProvider, presenterProvider);
  }

  public void injectFields(EventListFragment2 instance) {
    if (instance == null) {
      // Fails fast on a null target instead of failing on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection, so whether instances are shared depends
    // on each provider's scope.
    instance.geoManager = geoManagerProvider.get();
    instance.geoSettings = geoSettingsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
