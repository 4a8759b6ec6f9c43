/*
 * Dagger factory that builds a new InvitePresenter on every get() from three providers. It then
 * lets the members injector fill any injected members of that instance before returning it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.invite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.domain.interactor.InviteCodeUseCase;
import ru.rambler.popcorn.sdk.presentation.details.ShareHelper;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  /**
   * Applied to each new presenter after its construction.
   */
  private final MembersInjector<InvitePresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<InviteCodeUseCase> useCaseProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InviteCodeUseCase> useCaseProvider,
      Provider<ShareHelper> shareHelperProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
  }

  @Override
  public InvitePresenter get() {
    // Construction comes before member injection, so the constructor cannot see any
    // member-injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvitePresenter(networkStateManagerProvider.get(), useCaseProvider.get(), shareHelperProvider.get()));
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InviteCodeUseCase> useCaseProvider,
      Provider<ShareHelper> shareHelperProvider) {
    // Same as the constructor; no provider is called yet.
    return new InvitePresenter_Factory(membersInjector, networkStateManagerProvider, useCaseProvider, shareHelperProvider);
  }
}
