/*
 * Dagger factory that builds a NowMoviesUseCase through DomainModule.provideNowMoviesUseCase. It
 * pulls each of the four dependencies from its injected provider at the moment get runs. The
 * constructor only stores the module and the providers, and create is the static entry point for
 * wiring. get may be called many times, and each call asks every provider again.
 */
package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;

public final class UseCaseFactoryFour implements dagger.internal.Factory {
  private final DomainModule module;

  private final javax.inject.Provider<CityRepository> configProvider;

  private final javax.inject.Provider<MoviesRepositoryImpl> mapperProvider;

  private final javax.inject.Provider<MoviesRemoteRepository> apiProvider;

  private final javax.inject.Provider<RequestCache> cacheProvider;

  public UseCaseFactoryFour(
      DomainModule module,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<MoviesRepositoryImpl> mapperProvider,
      javax.inject.Provider<MoviesRemoteRepository> apiProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Arguments must stay in the module method's parameter order: CityRepository,
   * MoviesRepositoryImpl, MoviesRemoteRepository, RequestCache. A null result throws
   * NullPointerException with the message below.
   */
  public NowMoviesUseCase get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideNowMoviesUseCase(
            configProvider.get(), mapperProvider.get(), apiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NowMoviesUseCase> create(
      DomainModule module,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<MoviesRepositoryImpl> mapperProvider,
      javax.inject.Provider<MoviesRemoteRepository> apiProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    return new UseCaseFactoryFour(module, configProvider, mapperProvider, apiProvider, cacheProvider);
  }
}
