/*
 * Dagger factory that creates a new EventMapper on each get call from the current Context and
 * DateResolver providers, then applies the members injector to it before returning.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.helpers.DateResolver;

public final class EventMapperFactory implements Factory<EventMapper> {
  private final MembersInjector<EventMapper> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateResolver> contentProvider;

  public EventMapperFactory(
      MembersInjector<EventMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateResolver> contentProvider) {
    // Asserts take effect only with assertions enabled; otherwise nulls are stored and fail in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
  }

  @Override
  public EventMapper get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EventMapper(contextProvider.get(), contentProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returning it typed as Factory.
   */
  public static Factory<EventMapper> create(
      MembersInjector<EventMapper> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateResolver> contentProvider) {
    return new EventMapperFactory(membersInjector, contextProvider, contentProvider);
  }
}
