/*
 * Dagger MembersInjector for EventCardFragmentImpl: it keeps four providers and, on injectMembers,
 * hands each to a static method of EventCardFragment_MembersInjector, which fills the matching
 * field declared in the superclass.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragment_MembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;

/**
 * {@link MembersInjector} for {@link EventCardFragmentImpl}; fills the fields declared
 * in its superclass.
 */
public final class EventCardFragmentMembersInjector implements MembersInjector<EventCardFragmentImpl> {
  private final Provider<ImageLoader> settingsProvider;
  private final Provider<CardsController> viewProvider;
  private final Provider<SearchViewStyler> binderProvider;
  private final Provider<ResultHolder> appProvider;

  public EventCardFragmentMembersInjector(
      Provider<ImageLoader> settingsProvider,
      Provider<CardsController> viewProvider,
      Provider<SearchViewStyler> binderProvider,
      Provider<ResultHolder> appProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // silently.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert binderProvider != null;
    this.binderProvider = binderProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the instance as the MembersInjector
   * interface.
   */
  public static MembersInjector<EventCardFragmentImpl> create(
      Provider<ImageLoader> settingsProvider,
      Provider<CardsController> viewProvider,
      Provider<SearchViewStyler> binderProvider,
      Provider<ResultHolder> appProvider) {
    return new EventCardFragmentMembersInjector(
        settingsProvider, viewProvider, binderProvider, appProvider);
  }

  @Override
  public void injectMembers(EventCardFragmentImpl instance) {
    // Fails fast with an explicit message rather than letting a later field assignment throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairs in order: the ImageLoader provider goes to injectInteractor, CardsController to
    // injectCardItemListener, SearchViewStyler to injectCardBinder and ResultHolder to
    // injectAnalytics; the provider object is passed, not a value taken from it.
    EventCardFragment_MembersInjector.injectInteractor(instance, settingsProvider);
    EventCardFragment_MembersInjector.injectCardItemListener(instance, viewProvider);
    EventCardFragment_MembersInjector.injectCardBinder(instance, binderProvider);
    EventCardFragment_MembersInjector.injectAnalytics(instance, appProvider);
  }
}
