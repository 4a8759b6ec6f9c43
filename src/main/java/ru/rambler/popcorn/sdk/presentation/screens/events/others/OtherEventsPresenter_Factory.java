/*
 * Makes a new OtherEventsPresenter on each get call. It pulls the context, use case, categories
 * manager and network state from their providers in that order, then runs the members injector on
 * the new instance. The static create method builds a factory from the same five dependencies.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.domain.interactor.ListUseCase;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public final class OtherEventsPresenter_Factory implements Factory<OtherEventsPresenter> {
  /**
   * Applied after construction, so any injected presenter fields are set only after the
   * constructor has run.
   */
  private final MembersInjector<OtherEventsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ListUseCase> interactorProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  public OtherEventsPresenter_Factory(
      MembersInjector<OtherEventsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ListUseCase> interactorProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<NetworkStateManager> networkStateProvider) {
    // These null checks run only when Java assertions are enabled. Without them a null provider is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public OtherEventsPresenter get() {
    // Each call returns a separate presenter. Any reuse has to come from the component that holds
    // this factory.
    return MembersInjectors.injectMembers(membersInjector, new OtherEventsPresenter(contextProvider.get(), interactorProvider.get(), categoriesManagerProvider.get(), networkStateProvider.get()));
  }

  public static Factory<OtherEventsPresenter> create(
      MembersInjector<OtherEventsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ListUseCase> interactorProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<NetworkStateManager> networkStateProvider) {
    return new OtherEventsPresenter_Factory(membersInjector, contextProvider, interactorProvider, categoriesManagerProvider, networkStateProvider);
  }
}
