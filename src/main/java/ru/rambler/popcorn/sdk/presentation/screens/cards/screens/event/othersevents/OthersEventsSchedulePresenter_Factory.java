/*
 * Builds OthersEventsSchedulePresenter instances for dependency injection. The factory keeps one
 * provider per constructor argument, plus a members injector. Each get() takes a value from every
 * provider, calls the seven-argument constructor, and runs the members injector on the new object
 * before returning it. The static create method only wraps the constructor so callers receive the
 * Factory type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherTertiary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;

public final class OthersEventsSchedulePresenter_Factory implements Factory<OthersEventsSchedulePresenter> {
  /**
   * Runs after construction, so nothing it sets is available yet while the
   * OthersEventsSchedulePresenter and EventCardPresenter constructors execute.
   */
  private final MembersInjector<OthersEventsSchedulePresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<OrderNavigator> orderNavigator;

  /**
   * Resolved with get() on each presenter build rather than once here, so whether presenters share
   * a fetcher depends on how this provider is scoped.
   */
  private final Provider<EventCardFetcherTertiary> scheduleRepository;

  private final Provider<DatePickerHelper> datePickerHelper;

  private final Provider<NetworkStateManager> networkStateManager;

  private final Provider<CardItemsBuilder> cardItemsBuilder;

  private final Provider<FavoritesInteractor> favoritesInteractor;

  public OthersEventsSchedulePresenter_Factory(
      MembersInjector<OthersEventsSchedulePresenter> membersInjector,
      Provider<Context> context,
      Provider<OrderNavigator> orderNavigator,
      Provider<EventCardFetcherTertiary> scheduleRepository,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<FavoritesInteractor> favoritesInteractor) {
    // The null checks apply only with JVM assertions enabled. Without them, nulls are stored and
    // fail with a NullPointerException when get() dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert context != null;
    this.context = context;
    assert orderNavigator != null;
    this.orderNavigator = orderNavigator;
    assert scheduleRepository != null;
    this.scheduleRepository = scheduleRepository;
    assert datePickerHelper != null;
    this.datePickerHelper = datePickerHelper;
    assert networkStateManager != null;
    this.networkStateManager = networkStateManager;
    assert cardItemsBuilder != null;
    this.cardItemsBuilder = cardItemsBuilder;
    assert favoritesInteractor != null;
    this.favoritesInteractor = favoritesInteractor;
  }

  @Override
  public OthersEventsSchedulePresenter get() {
    // Provider values are taken in the constructor's parameter order. A new presenter is created
    // on every call, so two calls never return the same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OthersEventsSchedulePresenter(
            context.get(),
            orderNavigator.get(),
            scheduleRepository.get(),
            datePickerHelper.get(),
            networkStateManager.get(),
            cardItemsBuilder.get(),
            favoritesInteractor.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks of its own.
   */
  public static Factory<OthersEventsSchedulePresenter> create(
      MembersInjector<OthersEventsSchedulePresenter> membersInjector,
      Provider<Context> context,
      Provider<OrderNavigator> orderNavigator,
      Provider<EventCardFetcherTertiary> scheduleRepository,
      Provider<DatePickerHelper> datePickerHelper,
      Provider<NetworkStateManager> networkStateManager,
      Provider<CardItemsBuilder> cardItemsBuilder,
      Provider<FavoritesInteractor> favoritesInteractor) {
    return new OthersEventsSchedulePresenter_Factory(
        membersInjector,
        context,
        orderNavigator,
        scheduleRepository,
        datePickerHelper,
        networkStateManager,
        cardItemsBuilder,
        favoritesInteractor);
  }
}
