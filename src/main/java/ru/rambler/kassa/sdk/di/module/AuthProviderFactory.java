/*
 * Supplies the RetryHandlerProvider used by the network layer: get takes a SessionManager from its
 * provider and lets NetworkModule.provideAuthProvider wrap it in a new SessionRetryProvider.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class AuthProviderFactory implements Factory<RetryHandlerProvider> {
  private final NetworkModule module;
  private final Provider<SessionManager> sessionManagerProvider;

  public AuthProviderFactory(NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    // Asserts check the arguments only when JVM assertions are on; with them off, a null provider
    // is stored and fails on get.
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RetryHandlerProvider get() {
    // The wrapper is rebuilt on each get, around whatever SessionManager the provider returns at
    // that moment.
    return Preconditions.checkNotNull(
        module.provideAuthProvider(sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetryHandlerProvider> create(NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    return new AuthProviderFactory(module, sessionManagerProvider);
  }
}
