/*
 * Dagger members injector for DateFilterFragment3. On every injection it fills the
 * locationSpinnerHelper field with a GeoManager and the presenter field with a
 * TicketsByDateLoader, taking each from its Provider.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.providers.TicketsByDateLoader;

public final class LocationFragmentMembersInjector implements dagger.MembersInjector<DateFilterFragment3> {
  private final javax.inject.Provider<GeoManager> geoProvider;
  private final javax.inject.Provider<TicketsByDateLoader> presenterProvider;

  public LocationFragmentMembersInjector(
      javax.inject.Provider<GeoManager> geoProvider,
      javax.inject.Provider<TicketsByDateLoader> presenterProvider) {  
    // Only enforced when assertions are enabled.
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<DateFilterFragment3> create(
      javax.inject.Provider<GeoManager> geoProvider,
      javax.inject.Provider<TicketsByDateLoader> presenterProvider) {  
    return new LocationFragmentMembersInjector(geoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DateFilterFragment3 instance) {  
    // injectMembers forwards to injectLocationFields, which does the null check and the
    // assignments.
    injectLocationFields(instance);
  }  public void injectLocationFields(DateFilterFragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields get a fresh get() on each call; a null instance throws before either provider is
    // used.
    instance.locationSpinnerHelper = geoProvider.get();
    instance.presenter = presenterProvider.get();
  }


}
