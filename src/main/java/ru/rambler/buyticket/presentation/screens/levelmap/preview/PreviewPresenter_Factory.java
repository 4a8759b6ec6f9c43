/*
 * Builds PreviewPresenter instances for dependency injection. Each get creates a new presenter
 * from three provider-supplied dependencies and then runs the members injector on it before
 * returning it. The static create wraps the four arguments in a new factory.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.preview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.payment.TicketApiClient;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  private final MembersInjector<PreviewPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<TicketApiClient> repositoryProvider;

  private final Provider<ShowPolicy> statusCheckerProvider;

  public PreviewPresenter_Factory(
      MembersInjector<PreviewPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketApiClient> repositoryProvider,
      Provider<ShowPolicy> statusCheckerProvider) {
    // These checks run only when the JVM has assertions enabled; without them, a null provider
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert statusCheckerProvider != null;
    this.statusCheckerProvider = statusCheckerProvider;
  }

  @Override
  public PreviewPresenter get() {
    return newPresenter();
  }

  /**
   * Every call queries each provider again and builds a fresh presenter, so this factory caches
   * nothing; any sharing depends on what the providers return.
   */
  public PreviewPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PreviewPresenter(
            networkStateProvider.get(), repositoryProvider.get(), statusCheckerProvider.get()));
  }

  /**
   * Same as calling the constructor; it lets callers obtain the factory through the Factory
   * interface.
   */
  public static Factory<PreviewPresenter> create(
      MembersInjector<PreviewPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<TicketApiClient> repositoryProvider,
      Provider<ShowPolicy> statusCheckerProvider) {
    return new PreviewPresenter_Factory(
        membersInjector, networkStateProvider, repositoryProvider, statusCheckerProvider);
  }
}
