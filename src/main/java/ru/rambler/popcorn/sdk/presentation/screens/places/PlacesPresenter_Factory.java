/*
 * Builds PlacesPresenter instances for Dagger: get() pulls one value from each of the five
 * providers and passes them to the constructor in its parameter order, then runs the
 * MembersInjector over the new object. Nothing is cached, so each get() call yields a new
 * presenter and asks every provider again. create() does nothing beyond calling the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.requests.DomainRequest;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public final class PlacesPresenter_Factory implements Factory<PlacesPresenter> {
  private final MembersInjector<PlacesPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<CityRepository> interactorProvider;

  private final Provider<DomainRequest> useCaseProvider;

  private final Provider<FavoritesInteractor> repositoryProvider;

  private final Provider<CategoriesManager> viewProvider;

  public PlacesPresenter_Factory(
      MembersInjector<PlacesPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CityRepository> interactorProvider,
      Provider<DomainRequest> useCaseProvider,
      Provider<FavoritesInteractor> repositoryProvider,
      Provider<CategoriesManager> viewProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces as a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PlacesPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so any member
    // injection runs only after the constructor has finished with all five arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlacesPresenter(
            networkStateProvider.get(),
            interactorProvider.get(),
            useCaseProvider.get(),
            repositoryProvider.get(),
            viewProvider.get()));
  }

  /**
   * Same as calling the constructor, offered as a static entry point that returns the Factory
   * interface type.
   */
  public static Factory<PlacesPresenter> create(
      MembersInjector<PlacesPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CityRepository> interactorProvider,
      Provider<DomainRequest> useCaseProvider,
      Provider<FavoritesInteractor> repositoryProvider,
      Provider<CategoriesManager> viewProvider) {
    return new PlacesPresenter_Factory(
        membersInjector,
        networkStateProvider,
        interactorProvider,
        useCaseProvider,
        repositoryProvider,
        viewProvider);
  }
}
