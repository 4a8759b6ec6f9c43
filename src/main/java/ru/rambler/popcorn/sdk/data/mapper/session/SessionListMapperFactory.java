/*
 * Supplies SessionListMapper instances: each get() draws a session mapper and an event mapper from
 * their providers, builds a new SessionListMapper from them and runs it through the members
 * injector.
 */
package ru.rambler.popcorn.sdk.data.mapper.session;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;
import ru.rambler.popcorn.sdk.data.mapper.search2.SessionMapper;

public final class SessionListMapperFactory implements Factory<SessionListMapper> {
  private final MembersInjector<SessionListMapper> membersInjector;

  private final Provider<SessionMapper> sessionMapperProvider;

  private final Provider<EventMapper> eventMapperProvider;

  public SessionListMapperFactory(
      MembersInjector<SessionListMapper> membersInjector,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<EventMapper> eventMapperProvider) {
    // Null checks apply only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionMapperProvider != null;
    this.sessionMapperProvider = sessionMapperProvider;
    assert eventMapperProvider != null;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public SessionListMapper get() {
    // The session mapper provider comes first because the constructor takes the session mapper
    // before the event mapper.
    return MembersInjectors.injectMembers(
        membersInjector, new SessionListMapper(sessionMapperProvider.get(), eventMapperProvider.get()));
  }

  public static Factory<SessionListMapper> create(
      MembersInjector<SessionListMapper> membersInjector,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<EventMapper> eventMapperProvider) {
    // Static shortcut that forwards all three arguments to the constructor.
    return new SessionListMapperFactory(membersInjector, sessionMapperProvider, eventMapperProvider);
  }
}
