/*
 * Fills an event row holder's poster binder field by calling its provider once per injection.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;

public final class EventItemHolderMembersInjector implements MembersInjector<EventItemHolder> {
  private final Provider<EventItemPosterBinder> posterBinderProvider;

  public EventItemHolderMembersInjector(Provider<EventItemPosterBinder> posterBinderProvider) {
    assert posterBinderProvider != null;
    this.posterBinderProvider = posterBinderProvider;
  }

  public static MembersInjector<EventItemHolder> create(
      Provider<EventItemPosterBinder> posterBinderProvider) {
    return new EventItemHolderMembersInjector(posterBinderProvider);
  }

  @Override
  public void injectMembers(EventItemHolder instance) {
    // A null holder fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the holder's field directly, so that field cannot be private.
    instance.posterBinder = posterBinderProvider.get();
  }
}
