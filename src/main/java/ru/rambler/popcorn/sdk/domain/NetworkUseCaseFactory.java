/*
 * Supplies an ErrorMessageProvider. When get() is called, it passes a NetworkStateManager and a
 * StringStorage, each from its own provider, to DomainModule.provideSdkClient.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.ErrorMessageProvider;

public final class NetworkUseCaseFactory implements Factory<ErrorMessageProvider> {
  private final DomainModule module;
  private final Provider<NetworkStateManager> networkStateProvider;
  /**
   * Supplies the StringStorage passed as the second argument to provideSdkClient.
   */
  private final Provider<StringStorage> contextProvider;

  public NetworkUseCaseFactory(
      DomainModule module,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<StringStorage> contextProvider) {
    assert module != null;
    this.module = module;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageProvider get() {
    // The network state manager is fetched before the string storage. A null ErrorMessageProvider
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSdkClient(networkStateProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time it is called.
   */
  public static Factory<ErrorMessageProvider> create(
      DomainModule module,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<StringStorage> contextProvider) {
    return new NetworkUseCaseFactory(module, networkStateProvider, contextProvider);
  }
}
