/*
 * Builds PerformanceScheduleLoader instances for the dependency graph. It holds one provider per
 * constructor argument, plus a MembersInjector. get() delegates to createLoader, which pulls a
 * value from each provider, calls the constructor, then runs member injection on the new object
 * and returns it. The static create method wires the providers in.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherQuaternary;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardItemsBuilder;

public final class PerformanceScheduleLoader_Factory implements Factory<PerformanceScheduleLoader> {
  /**
   * Applied only after construction, so any injected fields or methods on the loader or its base
   * classes are filled once the constructor has run.
   */
  private final MembersInjector<PerformanceScheduleLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OrderNavigator> orderProvider;

  private final Provider<DatePickerHelper> viewProvider;

  private final Provider<EventCardFetcherQuaternary> interactorProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<CardItemsBuilder> cardViewProvider;

  /**
   * schedulerProvider supplies the FavoritesInteractor, the last constructor argument.
   * createLoader matches every provider to the constructor by position, not by name.
   */
  private final Provider<FavoritesInteractor> schedulerProvider;

  @Override
  public PerformanceScheduleLoader get() {  
    // Each call yields a new loader; this factory caches nothing.
    return createLoader();
  }

  public PerformanceScheduleLoader_Factory(MembersInjector<PerformanceScheduleLoader> membersInjector, Provider<Context> contextProvider, Provider<OrderNavigator> orderProvider, Provider<DatePickerHelper> viewProvider, Provider<EventCardFetcherQuaternary> interactorProvider, Provider<NetworkStateManager> networkStateProvider, Provider<CardItemsBuilder> cardViewProvider, Provider<FavoritesInteractor> schedulerProvider) {  
    // Checked only when assertions are enabled; otherwise null providers are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert orderProvider != null;
    this.orderProvider = orderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cardViewProvider != null;
    this.cardViewProvider = cardViewProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public PerformanceScheduleLoader createLoader() {  
    // The argument order must match PerformanceScheduleLoader's constructor: Context,
    // OrderNavigator, DatePickerHelper, EventCardFetcherQuaternary, NetworkStateManager,
    // CardItemsBuilder, FavoritesInteractor. Each provider's get() is called once per loader.
    PerformanceScheduleLoader instance = new PerformanceScheduleLoader(contextProvider.get(), orderProvider.get(), viewProvider.get(), interactorProvider.get(), networkStateProvider.get(), cardViewProvider.get(), schedulerProvider.get());
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<PerformanceScheduleLoader> create(MembersInjector<PerformanceScheduleLoader> membersInjector, Provider<Context> contextProvider, Provider<OrderNavigator> orderProvider, Provider<DatePickerHelper> viewProvider, Provider<EventCardFetcherQuaternary> interactorProvider, Provider<NetworkStateManager> networkStateProvider, Provider<CardItemsBuilder> cardViewProvider, Provider<FavoritesInteractor> schedulerProvider) {  
    return new PerformanceScheduleLoader_Factory(membersInjector, contextProvider, orderProvider, viewProvider, interactorProvider, networkStateProvider, cardViewProvider, schedulerProvider);
  }
}
