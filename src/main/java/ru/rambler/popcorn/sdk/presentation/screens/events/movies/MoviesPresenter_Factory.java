/*
 * Builds a new MoviesPresenter on each get(): it reads a context, a network state manager, a
 * now-movies use case and a categories manager from their providers, calls the constructor with
 * them in that order, and passes the instance through the members injector before returning it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.domain.interactor.NowMoviesUseCase;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public final class MoviesPresenter_Factory implements Factory<MoviesPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<MoviesPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<NowMoviesUseCase> useCaseProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  public MoviesPresenter_Factory(
      MembersInjector<MoviesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<NowMoviesUseCase> useCaseProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    // The asserts check only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public MoviesPresenter get() {
    // Each get() asks every provider again, so whether presenters share collaborators depends on
    // how those providers are bound.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MoviesPresenter(
            contextProvider.get(),
            networkStateProvider.get(),
            useCaseProvider.get(),
            categoriesManagerProvider.get()));
  }

  /**
   * Static factory method whose arguments match the constructor one to one.
   */
  public static Factory<MoviesPresenter> create(
      MembersInjector<MoviesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<NowMoviesUseCase> useCaseProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new MoviesPresenter_Factory(
        membersInjector, contextProvider, networkStateProvider, useCaseProvider, categoriesManagerProvider);
  }
}
