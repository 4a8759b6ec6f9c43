/*
 * Supplies an OnboardingCardsUseCase. On each get() call it passes the StringStorage from
 * contextProvider to DomainModule.provideOnboardingCardsUseCase.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase;

public final class StorageServiceFactory implements Factory<OnboardingCardsUseCase> {
  private final DomainModule module;
  private final Provider<StringStorage> contextProvider;

  public StorageServiceFactory(DomainModule module, Provider<StringStorage> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingCardsUseCase get() {
    // The storage is looked up per call, not at construction. A null use case from the module
    // throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideOnboardingCardsUseCase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<OnboardingCardsUseCase> create(
      DomainModule module, Provider<StringStorage> contextProvider) {
    return new StorageServiceFactory(module, contextProvider);
  }
}
