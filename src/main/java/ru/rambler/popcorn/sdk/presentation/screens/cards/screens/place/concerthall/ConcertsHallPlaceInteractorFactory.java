/*
 * Builds concerts hall place interactors for dependency injection. The factory holds one provider
 * for each constructor argument, plus a members injector. Each get call takes a value from every
 * provider, constructs a new interactor, and then applies member injection before returning it.
 * The static create method only wraps the constructor. No instance is kept between calls, so any
 * sharing of dependencies comes from the providers themselves.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherSecondary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public final class ConcertsHallPlaceInteractorFactory implements Factory<ConcertsHallPlaceInteractor> {
  /**
   * Used after the constructor runs, so the interactor's injected fields are set only once
   * construction has finished.
   */
  private final MembersInjector<ConcertsHallPlaceInteractor> membersInjector;

  private final Provider<NetworkStateManager> networkStateManager;

  private final Provider<CardItemsBuilder> cardItemsBuilder;

  private final Provider<PlaceCardFetcherSecondary> placeCardFetcherSecondary;

  private final Provider<DatePickerHelper> datePickerHelper;

  private final Provider<OrderNavigator> orderNavigator;

  private final Provider<FavoritesInteractor> favoritesInteractor;

  private final Provider<PreferencesStore> preferencesStore;

  public ConcertsHallPlaceInteractorFactory(
      MembersInjector<ConcertsHallPlaceInteractor> membersInjector,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<PlaceCardFetcherSecondary> placeCardFetcherSecondary,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<OrderNavigator> orderNavigator,
      Provider<FavoritesInteractor> favoritesInteractor,
      Provider<PreferencesStore> preferencesStore) {  
    // These checks are Java asserts and run only with assertions enabled. Otherwise a null
    // provider is stored and fails only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManager != null;
    this.networkStateManager = networkStateManager;
    assert cardItemsBuilder != null;
    this.cardItemsBuilder = cardItemsBuilder;
    assert placeCardFetcherSecondary != null;
    this.placeCardFetcherSecondary = placeCardFetcherSecondary;
    assert datePickerHelper != null;
    this.datePickerHelper = datePickerHelper;
    assert orderNavigator != null;
    this.orderNavigator = orderNavigator;
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;
    assert preferencesStore != null;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public ConcertsHallPlaceInteractor get() {  
    // Arguments follow the concerts hall constructor, with the secondary fetcher third, before the
    // date picker helper. injectMembers returns the instance it was given, now injected.
    return MembersInjectors.injectMembers(membersInjector, new ConcertsHallPlaceInteractor(networkStateManager.get(), cardItemsBuilder.get(), placeCardFetcherSecondary.get(), datePickerHelper.get(), orderNavigator.get(), favoritesInteractor.get(), preferencesStore.get()));
  }

  /**
   * Only a shorthand for the constructor; each call yields a separate factory over the same
   * providers.
   */
  public static Factory<ConcertsHallPlaceInteractor> create(
      MembersInjector<ConcertsHallPlaceInteractor> membersInjector,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<PlaceCardFetcherSecondary> placeCardFetcherSecondary,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<OrderNavigator> orderNavigator,
      Provider<FavoritesInteractor> favoritesInteractor,
      Provider<PreferencesStore> preferencesStore) {  
    return new ConcertsHallPlaceInteractorFactory(membersInjector, networkStateManager, cardItemsBuilder, placeCardFetcherSecondary, datePickerHelper, orderNavigator, favoritesInteractor, preferencesStore);
  }
}
