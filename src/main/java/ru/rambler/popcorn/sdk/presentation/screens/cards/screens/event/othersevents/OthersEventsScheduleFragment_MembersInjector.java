/*
 * Fills the inherited event card fields of an OthersEventsScheduleFragment from four providers
 * that are held since construction. injectMembers rejects a null fragment, then passes each
 * provider, not a resolved value, to a static helper on EventCardFragmentMembersInjector in a
 * fixed order, leaving the timing of get() to those helpers.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragmentMembersInjector;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;
import ru.rambler.popcorn.sdk.ResultHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OthersEventsScheduleFragment_MembersInjector implements MembersInjector<OthersEventsScheduleFragment> {
  /**
   * Supplies the ImageLoader passed to injectInteractor. Likewise, the CardsController provider
   * feeds injectCardItemListener, the SearchViewStyler provider feeds injectCardBinder, and the
   * ResultHolder provider feeds injectAnalytics.
   */
  private final Provider<ImageLoader> interactorProvider;

  private final Provider<CardsController> cardViewProvider;

  private final Provider<SearchViewStyler> cardBinderProvider;

  private final Provider<ResultHolder> appProvider;

  public OthersEventsScheduleFragment_MembersInjector(
      Provider<ImageLoader> interactorProvider,
      Provider<CardsController> cardViewProvider,
      Provider<SearchViewStyler> cardBinderProvider,
      Provider<ResultHolder> appProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is kept
    // without any check.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert cardViewProvider != null;
    this.cardViewProvider = cardViewProvider;
    assert cardBinderProvider != null;
    this.cardBinderProvider = cardBinderProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<OthersEventsScheduleFragment> create(
      Provider<ImageLoader> interactorProvider,
      Provider<CardsController> cardViewProvider,
      Provider<SearchViewStyler> cardBinderProvider,
      Provider<ResultHolder> appProvider) {
    return new OthersEventsScheduleFragment_MembersInjector(
        interactorProvider,
        cardViewProvider,
        cardBinderProvider,
        appProvider);
  }

  @Override
  public void injectMembers(OthersEventsScheduleFragment instance) {
    // A null fragment is refused before any helper runs, so no field is left partly injected.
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
