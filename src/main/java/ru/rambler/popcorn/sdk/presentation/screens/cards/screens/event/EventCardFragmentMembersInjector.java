/*
 * Fills the four injected fields of EventCardFragment from Dagger providers. injectMembers casts
 * its argument to EventCardFragment and delegates to injectFields, which rejects null and takes
 * one value from each provider. The static inject methods each set a single field and do not check
 * for null. Each get() runs at injection time, so a provider's scoping decides whether fragments
 * share an instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

public final class EventCardFragmentMembersInjector<P extends EventCardPresenter> implements dagger.MembersInjector {
  private javax.inject.Provider<ImageLoader> interactorProvider;
  private javax.inject.Provider<CardsController> cardItemListenerProvider;
  private javax.inject.Provider<SearchViewStyler> cardBinderProvider;
  private javax.inject.Provider<ResultHolder> analyticsProvider;

  public EventCardFragmentMembersInjector(
      javax.inject.Provider<ImageLoader> interactorProvider,
      javax.inject.Provider<CardsController> cardItemListenerProvider,
      javax.inject.Provider<SearchViewStyler> cardBinderProvider,
      javax.inject.Provider<ResultHolder> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.cardItemListenerProvider = cardItemListenerProvider;
    this.cardBinderProvider = cardBinderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An object that is not an EventCardFragment fails here with ClassCastException.
    injectFields((EventCardFragment<P>) instance);
  }

  public void injectFields(EventCardFragment<P> instance) {
    // Null is rejected up front with a descriptive message, instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.eventInteractor = interactorProvider.get();
      instance.cardItemListener = cardItemListenerProvider.get();
      instance.cardBinder = cardBinderProvider.get();
      instance.analytics = analyticsProvider.get();
    }
  }

  /**
   * Sets only eventInteractor. A null instance throws NullPointerException on the assignment, and
   * the other three static helpers behave the same way.
   */
  public static <P extends EventCardPresenter> void injectInteractor(EventCardFragment<P> instance, javax.inject.Provider<ImageLoader> interactorProvider) {
    instance.eventInteractor = interactorProvider.get();
  }

  public static <P extends EventCardPresenter> void injectCardItemListener(EventCardFragment<P> instance, javax.inject.Provider<CardsController> cardItemListenerProvider) {
    instance.cardItemListener = cardItemListenerProvider.get();
  }

  public static <P extends EventCardPresenter> void injectCardBinder(EventCardFragment<P> instance, javax.inject.Provider<SearchViewStyler> cardBinderProvider) {
    instance.cardBinder = cardBinderProvider.get();
  }

  public static <P extends EventCardPresenter> void injectAnalytics(EventCardFragment<P> instance, javax.inject.Provider<ResultHolder> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
