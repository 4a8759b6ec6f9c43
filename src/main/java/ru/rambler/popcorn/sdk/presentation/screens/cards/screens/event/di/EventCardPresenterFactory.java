/*
 * Dagger Factory for EventCardPresenterImpl. Each get() resolves all seven dependency providers,
 * constructs a new presenter, and then runs the members injector on it before returning it. The
 * providers and injector are fixed at construction, and create is a static shortcut for the
 * constructor. Because get always calls new, two calls yield two presenters even when the
 * providers return shared objects.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherPrimary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;

public final class EventCardPresenterFactory implements Factory<EventCardPresenterImpl> {
  /**
   * Applied after construction so any injectable fields of EventCardPresenterImpl are set before
   * the presenter is handed out.
   */
  private final MembersInjector<EventCardPresenterImpl> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<OrderNavigator> orderNavigatorProvider;
  /**
   * Supplies the fetcher that EventCardPresenterImpl.fetchSchedule queries; the base
   * EventCardPresenter never receives it.
   */
  private final Provider<EventCardFetcherPrimary> scheduleRepositoryProvider;
  private final Provider<DatePickerHelper> datePickerHelperProvider;
  private final Provider<NetworkStateManager> networkStateManagerProvider;
  private final Provider<CardItemsBuilder> cardItemsBuilderProvider;
  private final Provider<FavoritesInteractor> scheduleUseCaseProvider;

  public EventCardPresenterFactory(
      MembersInjector<EventCardPresenterImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<EventCardFetcherPrimary> scheduleRepositoryProvider,
      Provider<DatePickerHelper> datePickerHelperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CardItemsBuilder> cardItemsBuilderProvider,
      Provider<FavoritesInteractor> scheduleUseCaseProvider) {
    // The asserts take effect only with JVM assertions enabled; without them a null provider
    // surfaces later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert orderNavigatorProvider != null;
    this.orderNavigatorProvider = orderNavigatorProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert datePickerHelperProvider != null;
    this.datePickerHelperProvider = datePickerHelperProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert cardItemsBuilderProvider != null;
    this.cardItemsBuilderProvider = cardItemsBuilderProvider;
    assert scheduleUseCaseProvider != null;
    this.scheduleUseCaseProvider = scheduleUseCaseProvider;
  }

  @Override
  public EventCardPresenterImpl get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance; the argument order follows EventCardPresenterImpl's constructor, where the fetcher
    // comes third, ahead of the date picker helper.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventCardPresenterImpl(
            contextProvider.get(),
            orderNavigatorProvider.get(),
            scheduleRepositoryProvider.get(),
            datePickerHelperProvider.get(),
            networkStateManagerProvider.get(),
            cardItemsBuilderProvider.get(),
            scheduleUseCaseProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<EventCardPresenterImpl> create(
      MembersInjector<EventCardPresenterImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<EventCardFetcherPrimary> scheduleRepositoryProvider,
      Provider<DatePickerHelper> datePickerHelperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CardItemsBuilder> cardItemsBuilderProvider,
      Provider<FavoritesInteractor> scheduleUseCaseProvider) {
    return new EventCardPresenterFactory(
        membersInjector,
        contextProvider,
        orderNavigatorProvider,
        scheduleRepositoryProvider,
        datePickerHelperProvider,
        networkStateManagerProvider,
        cardItemsBuilderProvider,
        scheduleUseCaseProvider);
  }
}
