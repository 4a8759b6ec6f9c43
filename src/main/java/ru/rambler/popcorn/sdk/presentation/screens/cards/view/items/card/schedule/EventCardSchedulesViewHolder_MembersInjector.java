/*
 * Fills the presenter and screenBus fields of an EventCardSchedulesViewHolder from two providers.
 * It takes one value from each provider per injectMembers call. create is a static factory that
 * only wraps the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class EventCardSchedulesViewHolder_MembersInjector implements MembersInjector<EventCardSchedulesViewHolder> {
  private final Provider<CardsController> presenterProvider;

  private final Provider<ResultHolder> screenBusProvider;

  public EventCardSchedulesViewHolder_MembersInjector(Provider<CardsController> presenterProvider, Provider<ResultHolder> screenBusProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider gets through and fails later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert screenBusProvider != null;
    this.screenBusProvider = screenBusProvider;
  }

  public static MembersInjector<EventCardSchedulesViewHolder> create(Provider<CardsController> presenterProvider, Provider<ResultHolder> screenBusProvider) {
    return new EventCardSchedulesViewHolder_MembersInjector(presenterProvider, screenBusProvider);
  }

  @Override
  public void injectMembers(EventCardSchedulesViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are assigned directly from another class, so the holder cannot declare them
    // private.
    instance.presenter = presenterProvider.get();
    instance.screenBus = screenBusProvider.get();
  }
}
