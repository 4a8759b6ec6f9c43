/*
 * Builds SearchPresenter instances for Dagger. Each get() pulls the context, search use case,
 * network state manager and popular-tags use case from their providers, constructs a new presenter
 * with them, then runs the members injector on it. create() is the static entry point that takes
 * the five dependencies.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase;
import ru.rambler.popcorn.sdk.domain.search.PopularSearchTagsUseCase;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<LatLngSearchUseCase> interactorProvider;
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
  private final javax.inject.Provider<PopularSearchTagsUseCase> cacheProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LatLngSearchUseCase> interactorProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<PopularSearchTagsUseCase> cacheProvider) {
        // These asserts only run with assertions enabled; otherwise a null is stored and fails
        // later in get().
        assert membersInjector != null;
    this.membersInjector = membersInjector;
        assert contextProvider != null;
    this.contextProvider = contextProvider;
        assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
        assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
        assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SearchPresenter get() {
    // A new presenter is made per call; whether its dependencies are shared depends on the
    // providers. The argument order matches the SearchPresenter constructor, with the network
    // state manager third and the cache last.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchPresenter(contextProvider.get(), interactorProvider.get(), networkStateProvider.get(), cacheProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LatLngSearchUseCase> interactorProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<PopularSearchTagsUseCase> cacheProvider) {
        return new SearchPresenterFactory(
        membersInjector, contextProvider, interactorProvider, networkStateProvider, cacheProvider);
  }
}
