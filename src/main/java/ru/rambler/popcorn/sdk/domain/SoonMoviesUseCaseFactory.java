/*
 * Hands out a SoonMoviesUseCase on each get() call by pulling values from four providers and
 * passing them to DomainModule.provideSoonMoviesUseCase. The providers are read and the module is
 * called afresh every time, so each call yields a new use case. The field and constructor order
 * mirrors that method's parameter order, which starts with CityRepository.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase;

public final class SoonMoviesUseCaseFactory implements Factory<SoonMoviesUseCase> {
  private final DomainModule module;

  /**
   * Holds the CityRepository provider, first here because provideSoonMoviesUseCase takes
   * CityRepository before the two movie repositories.
   */
  private final Provider<CityRepository> cacheProvider;

  private final Provider<MoviesRepositoryImpl> sourceProvider;

  private final Provider<MoviesRemoteRepository> settingsProvider;

  private final Provider<RequestCache> sdkProvider;

  public SoonMoviesUseCaseFactory(
      DomainModule module,
      Provider<CityRepository> cacheProvider,
      Provider<MoviesRepositoryImpl> sourceProvider,
      Provider<MoviesRemoteRepository> settingsProvider,
      Provider<RequestCache> sdkProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public SoonMoviesUseCase get() {
    // Argument order must follow provideSoonMoviesUseCase: city, cached movies, remote movies,
    // cache. checkNotNull rejects a null result with this message.
    return Preconditions.checkNotNull(module.provideSoonMoviesUseCase(
        cacheProvider.get(),
        sourceProvider.get(),
        settingsProvider.get(),
        sdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoonMoviesUseCase> create(
      DomainModule module,
      Provider<CityRepository> cacheProvider,
      Provider<MoviesRepositoryImpl> sourceProvider,
      Provider<MoviesRemoteRepository> settingsProvider,
      Provider<RequestCache> sdkProvider) {
    return new SoonMoviesUseCaseFactory(module, cacheProvider, sourceProvider, settingsProvider, sdkProvider);
  }
}
