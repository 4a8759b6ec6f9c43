/*
 * Creates a fresh WebPaymentPresenter on each get. The network state manager from its provider
 * goes to the constructor, and the members injector then fills injectable fields before the
 * presenter is returned.
 */
package ru.rambler.buyticket.presentation.screens.webpayment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class WebPaymentPresenter_Factory implements Factory<WebPaymentPresenter> {
  private final MembersInjector<WebPaymentPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  public WebPaymentPresenter_Factory(
      MembersInjector<WebPaymentPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    // These checks run only when Java assertions are on; without them, a null network provider
    // would fail only at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public WebPaymentPresenter get() {
    return createPresenter();
  }

  public WebPaymentPresenter createPresenter() {
    // Construction happens before member injection, so the constructor sees only the network
    // manager.
    return MembersInjectors.injectMembers(
        membersInjector, new WebPaymentPresenter(networkStateProvider.get()));
  }

  public static Factory<WebPaymentPresenter> create(
      MembersInjector<WebPaymentPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    return new WebPaymentPresenter_Factory(membersInjector, networkStateProvider);
  }
}
