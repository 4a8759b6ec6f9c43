/*
 * Creates a new BasePlacesPresenter on each get() call from five providers and a members injector.
 * get() takes a network state manager, a DomainRequest, a favorites interactor, a city repository
 * and a categories manager. It passes them to the constructor in that order, then runs the
 * injector over the new presenter and returns it.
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

public final class BasePlacesPresenter_Factory implements Factory<BasePlacesPresenter> {
  private final MembersInjector<BasePlacesPresenter> membersInjector;
  private final Provider<NetworkStateManager> networkStateProvider;
  /**
   * Supplies the DomainRequest passed as the presenter's second argument.
   */
  private final Provider<DomainRequest> useCaseProvider;
  private final Provider<FavoritesInteractor> favoritesInteractorProvider;
  private final Provider<CityRepository> cityRepositoryProvider;
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public BasePlacesPresenter_Factory(
      MembersInjector<BasePlacesPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<DomainRequest> useCaseProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    // These fields are stored without null checks. A null provider is kept as given and throws a
    // NullPointerException only when get() calls it.
    this.membersInjector = membersInjector;
    this.networkStateProvider = networkStateProvider;
    this.useCaseProvider = useCaseProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public BasePlacesPresenter get() {
    // The providers are read on every call, so each presenter gets whatever instances they hand
    // out at that moment. The argument order must match BasePlacesPresenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BasePlacesPresenter(
            networkStateProvider.get(),
            useCaseProvider.get(),
            favoritesInteractorProvider.get(),
            cityRepositoryProvider.get(),
            categoriesManagerProvider.get()));
  }

  /**
   * Passes its arguments to the constructor in the same order.
   */
  public static Factory<BasePlacesPresenter> create(
      MembersInjector<BasePlacesPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<DomainRequest> useCaseProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new BasePlacesPresenter_Factory(membersInjector, networkStateProvider, useCaseProvider,
        favoritesInteractorProvider, cityRepositoryProvider, categoriesManagerProvider);
  }
}
