/*
 * Creates a new MoviesSoonPresenter on each get() call from a network state manager and a
 * SoonMoviesUseCase, each taken fresh from its provider. It then runs the members injector over
 * the new presenter and returns it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.domain.interactor.SoonMoviesUseCase;

public final class MoviesSoonPresenter_Factory implements Factory<MoviesSoonPresenter> {
  private final MembersInjector<MoviesSoonPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<SoonMoviesUseCase> useCaseProvider;

  public MoviesSoonPresenter_Factory(
      MembersInjector<MoviesSoonPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<SoonMoviesUseCase> useCaseProvider) {
    // Asserts act only when assertions are enabled. If they are off, a null provider is kept and
    // fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MoviesSoonPresenter get() {
    // The argument order matches the presenter's constructor: network state manager first, use
    // case second.
    return MembersInjectors.injectMembers(
        membersInjector, new MoviesSoonPresenter(networkStateManagerProvider.get(), useCaseProvider.get()));
  }

  public static Factory<MoviesSoonPresenter> create(
      MembersInjector<MoviesSoonPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<SoonMoviesUseCase> useCaseProvider) {
    // Forwards its arguments to the constructor unchanged.
    return new MoviesSoonPresenter_Factory(membersInjector, networkStateManagerProvider, useCaseProvider);
  }
}
