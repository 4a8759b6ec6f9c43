/*
 * Produces a FeaturedUseCase on each get() call by asking its four providers for values and
 * handing them to DomainModule.provideFeaturedUseCase. The field order matches that method's
 * parameters: cached repository, remote repository, CityRepository, RequestCache. No instance is
 * kept between calls; the module method builds a new one every time. create is a static shortcut
 * for the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRemoteRepository;
import ru.rambler.popcorn.sdk.data.featured.FeaturedRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;

public final class FeaturedUseCaseFactory implements Factory<FeaturedUseCase> {
  private final DomainModule module;

  private final Provider<FeaturedRepositoryImpl> sourceProvider;

  private final Provider<FeaturedRemoteRepository> settingsProvider;

  /**
   * Holds the CityRepository provider, the third argument here, unlike the movie factories, where
   * CityRepository comes first.
   */
  private final Provider<CityRepository> cacheProvider;

  private final Provider<RequestCache> sdkProvider;

  public FeaturedUseCaseFactory(
      DomainModule module,
      Provider<FeaturedRepositoryImpl> sourceProvider,
      Provider<FeaturedRemoteRepository> settingsProvider,
      Provider<CityRepository> cacheProvider,
      Provider<RequestCache> sdkProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FeaturedUseCase get() {
    // If any provider throws, the module is never called. A null result from the module is turned
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFeaturedUseCase(
        sourceProvider.get(),
        settingsProvider.get(),
        cacheProvider.get(),
        sdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeaturedUseCase> create(
      DomainModule module,
      Provider<FeaturedRepositoryImpl> sourceProvider,
      Provider<FeaturedRemoteRepository> settingsProvider,
      Provider<CityRepository> cacheProvider,
      Provider<RequestCache> sdkProvider) {
    return new FeaturedUseCaseFactory(module, sourceProvider, settingsProvider, cacheProvider, sdkProvider);
  }
}
