/*
 * Supplies SessionGroupMapper instances wired with a place mapper, a session mapper and an event
 * mapper. Each get() asks every provider for a mapper, builds a new SessionGroupMapper from the
 * three results in constructor order, then passes it through the members injector before returning
 * it.
 */
package ru.rambler.popcorn.sdk.data.mapper.session;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.PlaceMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper;

public final class SessionGroupMapperFactory implements Factory<SessionGroupMapper> {
  private final MembersInjector<SessionGroupMapper> membersInjector;

  private final Provider<PlaceMapper> placeMapperProvider;

  private final Provider<SessionMapper> sessionMapperProvider;

  private final Provider<EventMapper> eventMapperProvider;

  public SessionGroupMapperFactory(
      MembersInjector<SessionGroupMapper> membersInjector,
      Provider<PlaceMapper> placeMapperProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<EventMapper> eventMapperProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeMapperProvider != null;
    this.placeMapperProvider = placeMapperProvider;
    assert sessionMapperProvider != null;
    this.sessionMapperProvider = sessionMapperProvider;
    assert eventMapperProvider != null;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public SessionGroupMapper get() {
    // Provider order must match the constructor's parameters: place mapper, then session mapper,
    // then event mapper.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SessionGroupMapper(
            placeMapperProvider.get(), sessionMapperProvider.get(), eventMapperProvider.get()));
  }

  /**
   * Static shortcut equivalent to the public constructor, taking the same four arguments.
   */
  public static Factory<SessionGroupMapper> create(
      MembersInjector<SessionGroupMapper> membersInjector,
      Provider<PlaceMapper> placeMapperProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<EventMapper> eventMapperProvider) {
    return new SessionGroupMapperFactory(
        membersInjector, placeMapperProvider, sessionMapperProvider, eventMapperProvider);
  }
}
