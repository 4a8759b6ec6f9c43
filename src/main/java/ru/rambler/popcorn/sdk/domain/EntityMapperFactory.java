/*
 * Supplies a ContactListMapper by calling DomainModule.provideContactListMapper each time get()
 * runs. The module is its only state.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;

public final class EntityMapperFactory implements Factory<ContactListMapper> {
  private final DomainModule module;

  public EntityMapperFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactListMapper get() {
    return Preconditions.checkNotNull(
        module.provideContactListMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, except that it returns the instance typed as Factory, so
   * callers depend only on that interface.
   */
  public static Factory<ContactListMapper> create(DomainModule module) {
    return new EntityMapperFactory(module);
  }
}
