/*
 * Builds RowPickerPresenter instances. Each get takes a network state manager from its provider,
 * constructs the presenter and runs the members injector on it.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class RowPickerPresenterFactory implements Factory<RowPickerPresenter> {
  private final MembersInjector<RowPickerPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public RowPickerPresenterFactory(
      MembersInjector<RowPickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    // These checks run only when assertions are enabled. Without them a null provider fails later
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public RowPickerPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RowPickerPresenter(networkStateManagerProvider.get()));
  }

  public static Factory<RowPickerPresenter> create(
      MembersInjector<RowPickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    // Static entry point equivalent to calling the constructor.
    return new RowPickerPresenterFactory(membersInjector, networkStateManagerProvider);
  }
}
