/*
 * Supplies OptionGroupMapper instances; each get() creates a new mapper and runs it through the
 * members injector, so no instance is shared between calls.
 */
package ru.rambler.popcorn.sdk.data.mapper.option;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionGroupMapperFactory implements Factory<OptionGroupMapper> {
  private final MembersInjector<OptionGroupMapper> membersInjector;

  public OptionGroupMapperFactory(MembersInjector<OptionGroupMapper> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OptionGroupMapper get() {
    return MembersInjectors.injectMembers(membersInjector, new OptionGroupMapper());
  }

  /**
   * Static shortcut equal to calling the constructor.
   */
  public static Factory<OptionGroupMapper> create(MembersInjector<OptionGroupMapper> membersInjector) {
    return new OptionGroupMapperFactory(membersInjector);
  }
}
