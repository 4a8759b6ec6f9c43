/*
 * Implements Dagger member injection for NetworkStateReceiver, filling its package-private manager
 * field from a provider each time injectMembers runs.
 */
package ru.rambler.buyticket.api.networkstate;

public final class NetworkStateReceiverInjector implements dagger.MembersInjector<NetworkStateReceiver> {
  private final javax.inject.Provider<NetworkStateManager> managerProvider;

  public NetworkStateReceiverInjector(javax.inject.Provider<NetworkStateManager> managerProvider) {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static dagger.MembersInjector<NetworkStateReceiver> create(javax.inject.Provider<NetworkStateManager> managerProvider) {  
      return new NetworkStateReceiverInjector(managerProvider);
  }

  @Override
  public void injectMembers(NetworkStateReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The provider is queried on every injection, so whether receivers share one manager depends
    // on how that provider is scoped.
    instance.networkStateManager = managerProvider.get();
  }
}
