/*
 * Builds cinema place interactors for dependency injection. The factory keeps one provider for
 * each constructor argument, plus a members injector. Each get call pulls a value from every
 * provider, constructs a new interactor, and runs member injection on it before returning it. The
 * static create method is only a shorthand for the constructor. Nothing is cached here, so whether
 * interactors share dependencies depends on the providers passed in.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherPrimary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public final class CinemaPlaceInteractorFactory implements Factory<CinemaPlaceInteractor> {
  /**
   * Applied after construction, so the interactor's injected fields are filled only once its
   * constructor has finished.
   */
  private final MembersInjector<CinemaPlaceInteractor> membersInjector;

  private final Provider<NetworkStateManager> networkStateManager;

  private final Provider<CardItemsBuilder> cardItemsBuilder;

  private final Provider<DatePickerHelper> datePickerHelper;

  private final Provider<PlaceCardFetcherPrimary> placeCardFetcherPrimary;

  private final Provider<OrderNavigator> orderNavigator;

  private final Provider<FavoritesInteractor> favoritesInteractor;

  private final Provider<PreferencesStore> preferencesStore;

  public CinemaPlaceInteractorFactory(
      MembersInjector<CinemaPlaceInteractor> membersInjector,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<PlaceCardFetcherPrimary> placeCardFetcherPrimary,
      Provider<OrderNavigator> orderNavigator,
      Provider<FavoritesInteractor> favoritesInteractor,
      Provider<PreferencesStore> preferencesStore) {  
    // Each check is a Java assert, which runs only when assertions are enabled. With assertions
    // off, a null provider is accepted here and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManager != null;
    this.networkStateManager = networkStateManager;
    assert cardItemsBuilder != null;
    this.cardItemsBuilder = cardItemsBuilder;
    assert datePickerHelper != null;
    this.datePickerHelper = datePickerHelper;
    assert placeCardFetcherPrimary != null;
    this.placeCardFetcherPrimary = placeCardFetcherPrimary;
    assert orderNavigator != null;
    this.orderNavigator = orderNavigator;
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;
    assert preferencesStore != null;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public CinemaPlaceInteractor get() {  
    // Arguments must follow the order of the interactor constructor, where the primary fetcher
    // comes fourth, after the date picker helper. injectMembers returns the same instance it was
    // given, so the caller receives the injected interactor.
    return MembersInjectors.injectMembers(membersInjector, new CinemaPlaceInteractor(networkStateManager.get(), cardItemsBuilder.get(), datePickerHelper.get(), placeCardFetcherPrimary.get(), orderNavigator.get(), favoritesInteractor.get(), preferencesStore.get()));
  }

  public static Factory<CinemaPlaceInteractor> create(
      MembersInjector<CinemaPlaceInteractor> membersInjector,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<PlaceCardFetcherPrimary> placeCardFetcherPrimary,
      Provider<OrderNavigator> orderNavigator,
      Provider<FavoritesInteractor> favoritesInteractor,
      Provider<PreferencesStore> preferencesStore) {  
    return new CinemaPlaceInteractorFactory(membersInjector, networkStateManager, cardItemsBuilder, datePickerHelper, placeCardFetcherPrimary, orderNavigator, favoritesInteractor, preferencesStore);
  }
}
