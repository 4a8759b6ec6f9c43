/*
 * Supplies ItemMapper instances; each get() builds a fresh mapper and passes it through the
 * members injector before returning it.
 */
package ru.rambler.popcorn.sdk.data.mapper.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ItemMapperFactory implements Factory<ItemMapper> {
  private final MembersInjector<ItemMapper> itemMembersInjector;

  public ItemMapperFactory(MembersInjector<ItemMapper> itemMembersInjector) {
    // This check runs only when Java assertions are enabled, so otherwise a null injector is
    // stored as given.
    assert itemMembersInjector != null;
    this.itemMembersInjector = itemMembersInjector;
  }

  @Override
  public ItemMapper get() {
    return MembersInjectors.injectMembers(itemMembersInjector, new ItemMapper());
  }

  public static Factory<ItemMapper> create(MembersInjector<ItemMapper> itemMembersInjector) {
    return new ItemMapperFactory(itemMembersInjector);
  }
}
