/*
 * Dagger factory that creates a new WebViewPaymentPresenter on each get(). It passes the network
 * state manager from its provider and then runs the members injector on the new presenter. The
 * asserts reject null providers only when Java assertions are enabled.
 */
package ru.rambler.buyticket.presentation.screens.payment_webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class WebViewPaymentPresenterFactory implements Factory<WebViewPaymentPresenter> {
  private final MembersInjector<WebViewPaymentPresenter> membersInjector;
  private final Provider<NetworkStateManager> networkState;

  public WebViewPaymentPresenterFactory(MembersInjector<WebViewPaymentPresenter> membersInjector,
      Provider<NetworkStateManager> networkState) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkState != null;
    this.networkState = networkState;
  }

  @Override public WebViewPaymentPresenter get() {
    // Injection runs after the constructor, so members injected into the presenter are not yet set
    // during construction.
    return MembersInjectors.injectMembers(membersInjector, new WebViewPaymentPresenter(networkState.get()));
  }

  public static Factory<WebViewPaymentPresenter> create(MembersInjector<WebViewPaymentPresenter> membersInjector,
      Provider<NetworkStateManager> networkState) {
    return new WebViewPaymentPresenterFactory(membersInjector, networkState);
  }
}
