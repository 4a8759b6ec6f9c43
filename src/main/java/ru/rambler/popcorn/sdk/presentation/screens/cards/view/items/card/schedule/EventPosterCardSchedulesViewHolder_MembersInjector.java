/*
 * Sets the presenter and posterBinder fields of an EventPosterCardSchedulesViewHolder from two
 * providers, taking one value from each per injectMembers call. create only wraps the constructor.
 * A null target fails at once with a NullPointerException. The provider checks in the constructor
 * are asserts, which take effect only with assertions enabled.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class EventPosterCardSchedulesViewHolder_MembersInjector implements MembersInjector<EventPosterCardSchedulesViewHolder> {
  private final Provider<CardsController> presenterProvider;

  private final Provider<EventItemPosterBinder> posterBinderProvider;

  public EventPosterCardSchedulesViewHolder_MembersInjector(Provider<CardsController> presenterProvider, Provider<EventItemPosterBinder> posterBinderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert posterBinderProvider != null;
    this.posterBinderProvider = posterBinderProvider;
  }

  public static MembersInjector<EventPosterCardSchedulesViewHolder> create(Provider<CardsController> presenterProvider, Provider<EventItemPosterBinder> posterBinderProvider) {
    return new EventPosterCardSchedulesViewHolder_MembersInjector(presenterProvider, posterBinderProvider);
  }

  @Override
  public void injectMembers(EventPosterCardSchedulesViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The holder's constructor calls posterBinder.bind right after injection, so both fields must
    // be filled here before it continues.
    instance.presenter = presenterProvider.get();
    instance.posterBinder = posterBinderProvider.get();
  }
}
