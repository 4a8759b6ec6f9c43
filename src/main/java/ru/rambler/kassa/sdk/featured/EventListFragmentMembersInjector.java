/*
 * Fills EventListFragment's three package-access fields from javax.inject providers: injectMembers
 * reads each provider on every call and assigns eventPresenter, geoManager and orderRouter in that
 * order. The static create takes the providers in the same order as the constructor, and a null
 * instance is rejected with NullPointerException.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.geo.manager.GeoManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.providers.SessionPresenter;

public final class EventListFragmentMembersInjector implements dagger.MembersInjector<EventListFragment> {
  private final javax.inject.Provider<SessionPresenter> presenterProvider;
  private final javax.inject.Provider<GeoManager> geoManagerProvider;
  private final javax.inject.Provider<OrderNavigator> orderRouterProvider;

  public EventListFragmentMembersInjector(javax.inject.Provider<SessionPresenter> presenterProvider, javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<OrderNavigator> orderRouterProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert geoManagerProvider != null;
    this.geoManagerProvider = geoManagerProvider;
    assert orderRouterProvider != null;
    this.orderRouterProvider = orderRouterProvider;
  }

  public static dagger.MembersInjector<EventListFragment> create(javax.inject.Provider<SessionPresenter> presenterProvider, javax.inject.Provider<GeoManager> geoManagerProvider, javax.inject.Provider<OrderNavigator> orderRouterProvider) {
    return new EventListFragmentMembersInjector(presenterProvider, geoManagerProvider, orderRouterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each get happens at injection time, so the fragment holds whatever the provider returns
      // for this call.
      instance.eventPresenter = presenterProvider.get();
      instance.geoManager = geoManagerProvider.get();
      instance.orderRouter = orderRouterProvider.get();
    }
  }
}
