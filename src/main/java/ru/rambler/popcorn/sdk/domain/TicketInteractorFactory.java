/*
 * Builds a UserProfileRequest from a RequestCache, an AccountService and an AppConfig via
 * DomainModule.provideUserProfileRequest. The constructor stores the three providers, and each
 * get() resolves them in that order and returns the module's result. create() is a static wrapper
 * around the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.account.UserProfileRequest;

public final class TicketInteractorFactory implements Factory<UserProfileRequest> {
  private final DomainModule module;
  private final Provider<RequestCache> sessionProvider;
  private final Provider<AccountService> apiService;
  private final Provider<AppConfig> networkInfo;

  public TicketInteractorFactory(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService,
      Provider<AppConfig> networkInfo) {
    // These checks run only when assertions are enabled. Otherwise a null provider is accepted and
    // fails during get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiService != null;
    this.apiService = apiService;
    assert networkInfo != null;
    this.networkInfo = networkInfo;
  }

  @Override
  public UserProfileRequest get() {
    // networkInfo supplies the AppConfig as the third argument. A null result is rejected with
    // NullPointerException and the given message.
    return Preconditions.checkNotNull(
        module.provideUserProfileRequest(sessionProvider.get(), apiService.get(), networkInfo.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileRequest> create(
      DomainModule module,
      Provider<RequestCache> sessionProvider,
      Provider<AccountService> apiService,
      Provider<AppConfig> networkInfo) {
    return new TicketInteractorFactory(module, sessionProvider, apiService, networkInfo);
  }
}
