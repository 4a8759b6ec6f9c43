/*
 * Supplies a BannerUseCase. Whenever get() is called, it passes a BannerRepository and a
 * RequestCache, both from providers, to DomainModule.provideBannerUseCase.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.banner.BannerRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase;

public final class SearchUseCaseFactory implements Factory<BannerUseCase> {
  private final DomainModule module;
  private final Provider<BannerRepository> firstProvider;
  private final Provider<RequestCache> secondProvider;

  public SearchUseCaseFactory(
      DomainModule module,
      Provider<BannerRepository> firstProvider,
      Provider<RequestCache> secondProvider) {
    // These asserts are no-ops unless assertions are enabled, so they cannot be relied on to
    // reject null providers.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public BannerUseCase get() {
    // The repository is resolved before the cache. Nothing is cached in this class, and a null use
    // case throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBannerUseCase(firstProvider.get(), secondProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerUseCase> create(
      DomainModule module,
      Provider<BannerRepository> firstProvider,
      Provider<RequestCache> secondProvider) {
    return new SearchUseCaseFactory(module, firstProvider, secondProvider);
  }
}
