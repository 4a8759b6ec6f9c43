/*
 * Dagger factory that builds a new EventRefMapper on each get call: it takes an EventMapper from
 * the provider, passes it to the constructor, then runs the members injector on the instance.
 */
package ru.rambler.popcorn.sdk.data.mapper.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.mapper.search2.EventMapper;

public final class EventRefMapperFactory implements Factory<EventRefMapper> {
  private final MembersInjector<EventRefMapper> membersInjector;

  private final Provider<EventMapper> eventMapperProvider;

  public EventRefMapperFactory(
      MembersInjector<EventRefMapper> membersInjector,
      Provider<EventMapper> eventMapperProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventMapperProvider != null;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EventRefMapper get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EventRefMapper(eventMapperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as Factory.
   */
  public static Factory<EventRefMapper> create(
      MembersInjector<EventRefMapper> membersInjector,
      Provider<EventMapper> eventMapperProvider) {
    return new EventRefMapperFactory(membersInjector, eventMapperProvider);
  }
}
