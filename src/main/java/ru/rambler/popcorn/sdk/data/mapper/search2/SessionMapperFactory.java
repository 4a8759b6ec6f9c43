/*
 * Dagger factory that creates a new SessionMapper on each get call and runs the members injector
 * on it.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SessionMapperFactory implements Factory<SessionMapper> {
  private final MembersInjector<SessionMapper> membersInjector;

  /**
   * The assert checks for null only when assertions are enabled.
   */
  public SessionMapperFactory(MembersInjector<SessionMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SessionMapper get() {
    return MembersInjectors.injectMembers(membersInjector, new SessionMapper());
  }

  public static Factory<SessionMapper> create(MembersInjector<SessionMapper> membersInjector) {
    return new SessionMapperFactory(membersInjector);
  }
}
