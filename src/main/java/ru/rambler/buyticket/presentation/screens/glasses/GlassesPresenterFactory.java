/*
 * Builds GlassesPresenter instances for dependency injection. Each get() constructs a new
 * presenter with a NetworkStateManager taken from the provider, then runs the members injector on
 * it. create() is the static way to wire a factory from the two providers.
 */
package ru.rambler.buyticket.presentation.screens.glasses;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

/**
 * Creates GlassesPresenter instances with a NetworkStateManager and injects their members.
 *
 * @see GlassesPresenter#GlassesPresenter(ru.rambler.buyticket.api.networkstate.NetworkStateManager)
 */
public final class GlassesPresenterFactory implements Factory<GlassesPresenter> {
  private final MembersInjector<GlassesPresenter> glassesPresenterMembersInjector;
  private final Provider<NetworkStateManager> networkStateProvider;

  @Override public GlassesPresenter get() {
    return createPresenter();
  }

  public GlassesPresenterFactory(MembersInjector<GlassesPresenter> glassesPresenterMembersInjector, Provider<NetworkStateManager> networkStateProvider) {
    assert glassesPresenterMembersInjector != null;
    this.glassesPresenterMembersInjector = glassesPresenterMembersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }


  public GlassesPresenter createPresenter() {
      // The provider is asked on every call, so each presenter gets whatever NetworkStateManager
      // the provider returns at that moment. Members are injected only after construction, so
      // injected fields are not yet set while the constructor runs.
      return MembersInjectors.injectMembers(glassesPresenterMembersInjector, new GlassesPresenter(networkStateProvider.get()));
  }
  public static Factory<GlassesPresenter> create(MembersInjector<GlassesPresenter> glassesPresenterMembersInjector, Provider<NetworkStateManager> networkStateProvider) {
      // Returns the Factory interface, not the concrete class, so callers depend only on get().
      return new GlassesPresenterFactory(glassesPresenterMembersInjector, networkStateProvider);
  }



}
