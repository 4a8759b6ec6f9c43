/*
 * Supplies a SelectedTabStore built by DomainModule.provideSelectedTabStore from a ProfileSource
 * and a ProfileStore. Both are resolved from their providers only when get() runs.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;

public final class PairedUseCaseFactory implements Factory<SelectedTabStore> {
  private final DomainModule module;
  private final Provider<ProfileSource> firstProvider;
  private final Provider<ProfileStore> secondProvider;

  public PairedUseCaseFactory(
      DomainModule module,
      Provider<ProfileSource> firstProvider,
      Provider<ProfileStore> secondProvider) {
    // These asserts run only with assertions enabled. When assertions are disabled, null arguments
    // are stored and fail at get().
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public SelectedTabStore get() {
    // The source is requested before the store, matching the module's parameter order. No instance
    // is cached, so each call goes back to both providers and the module.
    return Preconditions.checkNotNull(
        module.provideSelectedTabStore(firstProvider.get(), secondProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectedTabStore> create(
      DomainModule module,
      Provider<ProfileSource> firstProvider,
      Provider<ProfileStore> secondProvider) {
    return new PairedUseCaseFactory(module, firstProvider, secondProvider);
  }
}
