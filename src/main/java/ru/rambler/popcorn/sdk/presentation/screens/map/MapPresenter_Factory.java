/*
 * Builds a new MapPresenter on every get and caches nothing. newPresenter constructs one and
 * passes it through the stored MembersInjector, so the presenter's injected members are filled
 * before it is returned.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> presenterProvider;

  public MapPresenter_Factory(MembersInjector<MapPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPresenter get() {
    return newPresenter();
  }

  public MapPresenter newPresenter() {
    // injectMembers hands back the same instance it injected.
    return MembersInjectors.injectMembers(presenterProvider, new MapPresenter());
  }

  public static Factory<MapPresenter> create(MembersInjector<MapPresenter> presenterProvider) {
    return new MapPresenter_Factory(presenterProvider);
  }

}
