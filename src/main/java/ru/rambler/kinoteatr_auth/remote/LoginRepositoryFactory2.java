/*
 * Builds LoginRepositoryImpl2 instances for Dagger from two providers. Each get() asks the
 * API-service provider and the session-store provider for a value and passes both into a new
 * repository, so this factory caches no instance.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class LoginRepositoryFactory2 implements Factory<LoginRepositoryImpl2> {
  private final Provider<KinoteatrAuthApiService> apiServiceProvider;

  private final Provider<AuthSessionStore> authSessionIdRepositoryProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored and fails later, when get() calls it.
   */
  public LoginRepositoryFactory2(
      Provider<KinoteatrAuthApiService> apiServiceProvider,
      Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert authSessionIdRepositoryProvider != null;
    this.authSessionIdRepositoryProvider = authSessionIdRepositoryProvider;
  }

  @Override
  public LoginRepositoryImpl2 get() {
    return new LoginRepositoryImpl2(apiServiceProvider.get(), authSessionIdRepositoryProvider.get());
  }

  public static Factory<LoginRepositoryImpl2> create(
      Provider<KinoteatrAuthApiService> apiServiceProvider,
      Provider<AuthSessionStore> authSessionIdRepositoryProvider) {
    return new LoginRepositoryFactory2(apiServiceProvider, authSessionIdRepositoryProvider);
  }
}
