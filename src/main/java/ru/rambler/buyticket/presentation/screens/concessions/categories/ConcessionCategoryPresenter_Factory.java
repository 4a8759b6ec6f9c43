/*
 * Builds ConcessionCategoryPresenter instances for Dagger: each get call takes a
 * NetworkStateManager from the provider, constructs a new presenter with it, then runs the members
 * injector on that presenter before returning it.
 */
package ru.rambler.buyticket.presentation.screens.concessions.categories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class ConcessionCategoryPresenter_Factory implements Factory<ConcessionCategoryPresenter> {
  private final MembersInjector<ConcessionCategoryPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  public ConcessionCategoryPresenter_Factory(
      MembersInjector<ConcessionCategoryPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    // These asserts run only when assertions are enabled, so in normal runs null arguments pass
    // through unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public ConcessionCategoryPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector, new ConcessionCategoryPresenter(networkStateProvider.get()));
  }

  public static Factory<ConcessionCategoryPresenter> create(
      MembersInjector<ConcessionCategoryPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    return new ConcessionCategoryPresenter_Factory(membersInjector, networkStateProvider);
  }
}
