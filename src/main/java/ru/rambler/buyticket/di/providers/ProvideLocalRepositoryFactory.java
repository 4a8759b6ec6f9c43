/*
 * Dagger factory that builds a SettingsProvider from a ResourceProvider and a ColorSchemeMapper
 * via ServiceModule.provideRepository. ColorSchemeMapper is the type ProvideRemoteDataFactory
 * supplies, and SettingsProvider is an input of ProvidePreferencesHelperFactory, so this factory
 * sits in the middle of that chain.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.data.mapper.ColorSchemeMapper;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.storage.SettingsProvider;

public final class ProvideLocalRepositoryFactory implements Factory<SettingsProvider> {
  private final ServiceModule module;

  private final Provider<ResourceProvider> cartProvider;

  private final Provider<ColorSchemeMapper> remoteDataProvider;

  public ProvideLocalRepositoryFactory(
      ServiceModule module,
      Provider<ResourceProvider> cartProvider,
      Provider<ColorSchemeMapper> remoteDataProvider) {
    assert module != null;
    this.module = module;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert remoteDataProvider != null;
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public SettingsProvider get() {
    // Each call resolves ResourceProvider first, then ColorSchemeMapper, and only then calls the
    // module. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRepository(cartProvider.get(), remoteDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsProvider> create(
      ServiceModule module,
      Provider<ResourceProvider> cartProvider,
      Provider<ColorSchemeMapper> remoteDataProvider) {
    return new ProvideLocalRepositoryFactory(module, cartProvider, remoteDataProvider);
  }
}
