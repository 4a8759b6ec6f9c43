package ru.rambler.kassa.sdk.api.services;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

/**
 * Sets the package-visible networkState field of NetworkStateReceiver from a provider; it is
 * created only through create().
 */
public final class NetworkStateReceiver_MembersInjector
    implements b.a_2 {
  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  public NetworkStateReceiver_MembersInjector(javax.a.a_2<NetworkStateManager> networkStateProvider) {
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  public static b.a_2<NetworkStateReceiver> create(
      javax.a.a_2<NetworkStateManager> networkStateProvider) {
    return new NetworkStateReceiver_MembersInjector(networkStateProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectNetworkState((NetworkStateReceiver) instance);
  }

  public void injectNetworkState(NetworkStateReceiver instance) {
    // A null instance fails here with a clear message rather than later at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked afresh on every injection, so each onReceive gets whatever instance
    // the provider returns at that moment.
    instance.networkState = networkStateProvider.a();
  }
}
