/*
 * Dagger factory that builds a new PlaceMapper on each get call. It draws the Context,
 * DateResolver and CityLocator from their providers, passes them to the constructor in that order,
 * and runs the members injector on the new instance before returning it.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.helpers.DateResolver;

public final class PlaceMapperFactory implements Factory<PlaceMapper> {
  private final MembersInjector<PlaceMapper> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateResolver> contentProvider;

  private final Provider<CityLocator> distanceProvider;

  public PlaceMapperFactory(
      MembersInjector<PlaceMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateResolver> contentProvider,
      Provider<CityLocator> distanceProvider) {
    // Asserts check for nulls only when assertions are enabled; otherwise a null provider is
    // stored and fails when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
    assert distanceProvider != null;
    this.distanceProvider = distanceProvider;
  }

  @Override
  public PlaceMapper get() {
    // Each call asks every provider again, so whether instances are shared depends on how they are
    // bound.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlaceMapper(contextProvider.get(), contentProvider.get(), distanceProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as Factory.
   */
  public static Factory<PlaceMapper> create(
      MembersInjector<PlaceMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateResolver> contentProvider,
      Provider<CityLocator> distanceProvider) {
    return new PlaceMapperFactory(membersInjector, contextProvider, contentProvider, distanceProvider);
  }
}
