package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRemoteRepository;
import ru.rambler.popcorn.sdk.data.movies.MoviesRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;

/**
 * Supplies a NowMoviesUseCase; note the city repository comes first here, before the movie
 * repositories.
 */
public final class UseCaseFactoryFour implements b.a.b_2 {
  private final DomainModule module;

  private final javax.a.a_2<CityRepository> configProvider;

  private final javax.a.a_2<MoviesRepositoryImpl> mapperProvider;

  private final javax.a.a_2<MoviesRemoteRepository> apiProvider;

  private final javax.a.a_2<RequestCache> cacheProvider;

  public UseCaseFactoryFour(
      DomainModule module,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<MoviesRepositoryImpl> mapperProvider,
      javax.a.a_2<MoviesRemoteRepository> apiProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    // Asserts take effect only when assertions are enabled.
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

  @Override
  public Object a() {
    return get();
  }

  /**
   * Order must match provideNowMoviesUseCase: city repository, local movies repository, remote
   * repository, cache. A null result fails the check with the given message.
   */
  public NowMoviesUseCase get() {
    return b.a.d_2.a(
        module.provideNowMoviesUseCase(
            configProvider.a(), mapperProvider.a(), apiProvider.a(), cacheProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call.
   */
  public static b.a.b_2<NowMoviesUseCase> create(
      DomainModule module,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<MoviesRepositoryImpl> mapperProvider,
      javax.a.a_2<MoviesRemoteRepository> apiProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    return new UseCaseFactoryFour(module, configProvider, mapperProvider, apiProvider, cacheProvider);
  }
}
