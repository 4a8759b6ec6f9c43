/*
 * A Dagger factory for WebLinkPresenter. Every get() constructs a new presenter with a
 * NetworkStateManager taken from the provider, applies the members injector and returns the
 * result. The factory keeps no presenter, so repeated get() calls return distinct instances.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class WebLinkPresenter_Factory implements Factory<WebLinkPresenter> {
  private final MembersInjector<WebLinkPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  public WebLinkPresenter_Factory(
      MembersInjector<WebLinkPresenter> membersInjector,
          Provider<NetworkStateManager> networkStateProvider) {
    // These checks run only with assertions enabled. A null provider otherwise fails later, inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public WebLinkPresenter get() {
    // The network state provider is queried once per get(), before the presenter exists. Member
    // injection then runs on that same new instance.
    return MembersInjectors.injectMembers(membersInjector, new WebLinkPresenter(networkStateProvider.get()));
  }

  public static Factory<WebLinkPresenter> create(
          MembersInjector<WebLinkPresenter> membersInjector,
          Provider<NetworkStateManager> networkStateProvider) {
    return new WebLinkPresenter_Factory(membersInjector, networkStateProvider);
  }
}
