/*
 * Dagger-style factory that builds a new StaticContactsRepository from a storage provider and a
 * mapper provider on each get().
 */
package ru.rambler.popcorn.sdk.data.contacts;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;
import ru.rambler.popcorn.sdk.domain.StringStorage;

public final class StaticContactsRepositoryFactory implements Factory {
  private final Provider<StringStorage> assetStorageProvider;

  private final Provider<ContactListMapper> contactMapperProvider;

  public StaticContactsRepositoryFactory(
      Provider<StringStorage> assetStorageProvider,
      Provider<ContactListMapper> contactMapperProvider) {
    // These asserts run only with Java assertions enabled. Without them, a null provider is stored
    // and fails only when get() calls it.
    assert assetStorageProvider != null;
    this.assetStorageProvider = assetStorageProvider;
    assert contactMapperProvider != null;
    this.contactMapperProvider = contactMapperProvider;
  }

  @Override
  public StaticContactsRepository get() {
    // A new repository is made on every call, with fresh values taken from both providers.
    return new StaticContactsRepository(assetStorageProvider.get(), contactMapperProvider.get());
  }

  public static Factory<StaticContactsRepository> create(
      Provider<StringStorage> assetStorageProvider,
      Provider<ContactListMapper> contactMapperProvider) {
    return new StaticContactsRepositoryFactory(assetStorageProvider, contactMapperProvider);
  }
}
