/*
 * Dagger factory that builds a DebugPresenter from four providers, for the context, stage
 * settings, payment session and network state, and then runs members injection on it. The static
 * create method only wraps the constructor.
 */
package ru.rambler.kassa.debug;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;

public final class DebugPresenter_Factory implements Factory<DebugPresenter> {
  private final MembersInjector<DebugPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<StageSettings> repositoryProvider;

  private final Provider<PaymentSession> trackerProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  public DebugPresenter_Factory(
      MembersInjector<DebugPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<StageSettings> repositoryProvider,
      Provider<PaymentSession> trackerProvider,
      Provider<NetworkStateManager> networkStateProvider) {
    // These asserts check for null providers only when the JVM runs with assertions on; otherwise
    // a null is stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public DebugPresenter get() {
    // Returns a new presenter on every call and asks each provider again, so the providers' own
    // scoping decides whether dependencies are shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DebugPresenter(
            contextProvider.get(),
            repositoryProvider.get(),
            trackerProvider.get(),
            networkStateProvider.get()));
  }

  public static Factory<DebugPresenter> create(
      MembersInjector<DebugPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<StageSettings> repositoryProvider,
      Provider<PaymentSession> trackerProvider,
      Provider<NetworkStateManager> networkStateProvider) {
    return new DebugPresenter_Factory(
        membersInjector, contextProvider, repositoryProvider, trackerProvider, networkStateProvider);
  }
}
