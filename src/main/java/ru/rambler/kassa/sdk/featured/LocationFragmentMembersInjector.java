package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.TicketsByDateLoader;

/**
 * Field injector for DateFilterFragment3. Both providers are required non-null, checked only when
 * assertions are enabled.
 */
public final class LocationFragmentMembersInjector implements b.a_2<DateFilterFragment3> {
  private final javax.a.a_2<GeoManager> geoProvider;
  private final javax.a.a_2<TicketsByDateLoader> presenterProvider;

  public LocationFragmentMembersInjector(
      javax.a.a_2<GeoManager> geoProvider,
      javax.a.a_2<TicketsByDateLoader> presenterProvider) {  
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<DateFilterFragment3> create(
      javax.a.a_2<GeoManager> geoProvider,
      javax.a.a_2<TicketsByDateLoader> presenterProvider) {  
    return new LocationFragmentMembersInjector(geoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DateFilterFragment3 instance) {  
    injectLocationFields(instance);
  }  public void injectLocationFields(DateFilterFragment3 instance) {
    // A null instance is rejected explicitly, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationSpinnerHelper = geoProvider.a();
    // A fresh value is pulled from each provider per injection.
    instance.presenter = presenterProvider.a();
  }


}
