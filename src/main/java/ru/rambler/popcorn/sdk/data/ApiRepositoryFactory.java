package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;

/**
 * Provider of ProfileSource backed by ColorsRemoteRepository built from the API service and
 * mapper.
 */
public final class ApiRepositoryFactory implements b.a.b_2<ProfileSource> {
  private final DataModule module;

  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<ThemeMapper> mapper;

  public ApiRepositoryFactory(DataModule module, javax.a.a_2<ApiService> apiService, javax.a.a_2<ThemeMapper> mapper) {  
    assert module != null;
    this.module = module;
    assert apiService != null;
    this.apiService = apiService;
    assert mapper != null;
    this.mapper = mapper;
  }

  @Override
  public ProfileSource a() {
    return provideApiRepository();
  }

  public ProfileSource provideApiRepository() {
    // A null repository from the module fails here rather than at the point of use.
    return b.a.d_2.a(module.provideRemoteRepository(apiService.a(), mapper.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ProfileSource> create(DataModule module, javax.a.a_2<ApiService> apiService, javax.a.a_2<ThemeMapper> mapper) {  
    return new ApiRepositoryFactory(module, apiService, mapper);
  }
}
