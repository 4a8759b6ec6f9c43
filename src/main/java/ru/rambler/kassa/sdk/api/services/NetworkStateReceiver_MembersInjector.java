/*
 * Fills NetworkStateReceiver's package-visible networkState field from a Provider; create wraps
 * the provider, and injectMembers casts its argument to NetworkStateReceiver before delegating.
 */
package ru.rambler.kassa.sdk.api.services;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class NetworkStateReceiver_MembersInjector
    implements dagger.MembersInjector {
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  public NetworkStateReceiver_MembersInjector(javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  public static dagger.MembersInjector<NetworkStateReceiver> create(
      javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    return new NetworkStateReceiver_MembersInjector(networkStateProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-NetworkStateReceiver argument fails here with ClassCastException.
    injectNetworkState((NetworkStateReceiver) instance);
  }

  public void injectNetworkState(NetworkStateReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, and a null instance fails before the
    // provider is touched.
    instance.networkState = networkStateProvider.get();
  }
}
