/*
 * Dagger factory that builds theatre place card presenters. It holds one provider per constructor
 * argument plus a members injector. Each get pulls a fresh value from every provider, constructs
 * the presenter with them in the presenter's parameter order, then runs the injector on the new
 * instance before returning it. The static create method wraps the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherTertiary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public final class PlaceCardPresenterFactory implements Factory {
  /**
   * Runs member injection on each presenter after construction, filling fields the constructor
   * does not set.
   */
  private final MembersInjector<PlaceCardPresenter> injector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<CardItemsBuilder> cardItemsBuilderProvider;

  /**
   * Supplies the DatePickerHelper argument.
   */
  private final Provider<DatePickerHelper> cardsViewProvider;

  /**
   * Supplies the PlaceCardFetcherTertiary that the presenter uses for its sessions stream.
   */
  private final Provider<PlaceCardFetcherTertiary> queryProvider;
  private final Provider<OrderNavigator> orderProvider;
  /**
   * Supplies the FavoritesInteractor that the presenter's parameter named resources receives.
   */
  private final Provider<FavoritesInteractor> resourcesProvider;
  /**
   * Supplies the PreferencesStore passed as the presenter's last argument.
   */
  private final Provider<PreferencesStore> kassaConfigProvider;

  @Override
  public Object get() {
    // Each call builds a new presenter; nothing here caches the result.
    return createPresenter();
  }

  public PlaceCardPresenterFactory(
      MembersInjector<PlaceCardPresenter> injector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CardItemsBuilder> cardItemsBuilderProvider,
      Provider<DatePickerHelper> cardsViewProvider,
      Provider<PlaceCardFetcherTertiary> queryProvider, Provider<OrderNavigator> orderProvider, Provider<FavoritesInteractor> resourcesProvider, Provider<PreferencesStore> kassaConfigProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException in createPresenter.
    assert injector != null;
    this.injector = injector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cardItemsBuilderProvider != null;
    this.cardItemsBuilderProvider = cardItemsBuilderProvider;
    assert cardsViewProvider != null;
    this.cardsViewProvider = cardsViewProvider;
    assert queryProvider != null;
    this.queryProvider = queryProvider;
    assert orderProvider != null;
    this.orderProvider = orderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert kassaConfigProvider != null;
    this.kassaConfigProvider = kassaConfigProvider;
  }

  public PlaceCardPresenter createPresenter() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance, so the caller receives the presenter already injected. Provider order must match
    // the presenter constructor: network state, item builder, date picker helper, fetcher, order
    // navigator, favorites, preferences.
    return MembersInjectors.injectMembers(injector, new PlaceCardPresenter(
        networkStateProvider.get(),
        cardItemsBuilderProvider.get(),
        cardsViewProvider.get(),
        queryProvider.get(), orderProvider.get(), resourcesProvider.get(), kassaConfigProvider.get()));
  }

  /**
   * Returns a new factory on each call; callers keep it and call get for every presenter they
   * need.
   */
  public static Factory<PlaceCardPresenter> create(
      MembersInjector<PlaceCardPresenter> injector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<CardItemsBuilder> cardItemsBuilderProvider,
      Provider<DatePickerHelper> cardsViewProvider,
      Provider<PlaceCardFetcherTertiary> queryProvider,  Provider<OrderNavigator> orderProvider, Provider<FavoritesInteractor> resourcesProvider, Provider<PreferencesStore> kassaConfigProvider) {
    return new PlaceCardPresenterFactory(
        injector,
        networkStateProvider,
        cardItemsBuilderProvider,
        cardsViewProvider,
        queryProvider, orderProvider, resourcesProvider, kassaConfigProvider);
  }
}
