/*
 * Dagger factory that builds a WebViewPresenter from the provided NetworkStateManager and then
 * runs its members injector on it.
 */
package ru.rambler.buyticket.presentation.screens.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  public WebViewPresenterFactory(MembersInjector<WebViewPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    this.membersInjector = membersInjector;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Each get call builds a new presenter and asks the provider for a NetworkStateManager again;
    // whether that manager is shared depends on how the provider is bound.
    return MembersInjectors.injectMembers(membersInjector, new WebViewPresenter(networkStateProvider.get()));
  }

  public static Factory<WebViewPresenter> create(MembersInjector<WebViewPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    // Does the same as the constructor, but returns the result typed as the Factory interface.
    return new WebViewPresenterFactory(membersInjector, networkStateProvider);
  }
}
