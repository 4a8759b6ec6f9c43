/*
 * Fills the inherited event card fields of a MovieScheduleFragment from four providers that are
 * held since construction. injectMembers rejects a null fragment, then passes each provider, not
 * its value, to a static helper on EventCardFragmentMembersInjector in a fixed order, so those
 * helpers decide when get() runs.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragmentMembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;
import ru.rambler.popcorn.sdk.ResultHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieScheduleFragment_MembersInjector implements MembersInjector<MovieScheduleFragment> {
  /**
   * Supplies the ImageLoader passed to injectInteractor. In the same way, the CardsController
   * provider goes to injectCardItemListener, the SearchViewStyler provider to injectCardBinder,
   * and the ResultHolder provider to injectAnalytics.
   */
  private final Provider<ImageLoader> interactorProvider;

  private final Provider<CardsController> cardViewProvider;

  private final Provider<SearchViewStyler> cardBinderProvider;

  private final Provider<ResultHolder> appProvider;

  public MovieScheduleFragment_MembersInjector(
      Provider<ImageLoader> interactorProvider,
      Provider<CardsController> cardViewProvider,
      Provider<SearchViewStyler> cardBinderProvider,
      Provider<ResultHolder> appProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert cardViewProvider != null;
    this.cardViewProvider = cardViewProvider;
    assert cardBinderProvider != null;
    this.cardBinderProvider = cardBinderProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<MovieScheduleFragment> create(
      Provider<ImageLoader> interactorProvider,
      Provider<CardsController> cardViewProvider,
      Provider<SearchViewStyler> cardBinderProvider,
      Provider<ResultHolder> appProvider) {
    return new MovieScheduleFragment_MembersInjector(
        interactorProvider,
        cardViewProvider,
        cardBinderProvider,
        appProvider);
  }

  @Override
  public void injectMembers(MovieScheduleFragment instance) {
    // A null fragment fails here before any helper is called, so no field is left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    EventCardFragmentMembersInjector.injectInteractor(instance, interactorProvider);
    EventCardFragmentMembersInjector.injectCardItemListener(
        instance, cardViewProvider);
    EventCardFragmentMembersInjector.injectCardBinder(
        instance, cardBinderProvider);
    EventCardFragmentMembersInjector.injectAnalytics(instance, appProvider);
  }
}
