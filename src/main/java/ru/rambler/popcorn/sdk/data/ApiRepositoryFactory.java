/*
 * Supplies a ProfileSource to Dagger by passing the ApiService and ThemeMapper from its two
 * providers to DataModule.provideRemoteRepository, which builds a ColorsRemoteRepository. Both the
 * constructor and create only store the module and providers, so nothing is built until get is
 * called.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;

public final class ApiRepositoryFactory implements dagger.internal.Factory<ProfileSource> {
  private final DataModule module;

  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<ThemeMapper> mapper;

  public ApiRepositoryFactory(DataModule module, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ThemeMapper> mapper) {  
    // These asserts run only when JVM assertions are enabled; without them a null argument is
    // stored and fails on first use.
    assert module != null;
    this.module = module;
    assert apiService != null;
    this.apiService = apiService;
    assert mapper != null;
    this.mapper = mapper;
  }

  @Override
  public ProfileSource get() {
    return provideApiRepository();
  }

  public ProfileSource provideApiRepository() {
    // Each call pulls fresh values from both providers and asks the module for a new object, so
    // this factory caches nothing; a null result throws NullPointerException with the quoted
    // message.
    return dagger.internal.Preconditions.checkNotNull(module.provideRemoteRepository(apiService.get(), mapper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileSource> create(DataModule module, javax.inject.Provider<ApiService> apiService, javax.inject.Provider<ThemeMapper> mapper) {  
    return new ApiRepositoryFactory(module, apiService, mapper);
  }
}
