/*
 * Each method calls get() once on the provider it is given and stores the value in one field of
 * the fragment. The field receives whatever type that provider supplies.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController;

/**
 * Static field injection for the subclasses' injectors.
 */
public final class EventCardFragment_MembersInjector {
  /**
   * Holds only static methods and is never instantiated.
   */
  private EventCardFragment_MembersInjector() {
  }

  /**
   * Whether two fragments share the value depends on the provider's scope, not on this method.
   */
  public static void injectInteractor(EventCardFragment<?> instance, Provider<ImageLoader> provider) {
    instance.eventInteractor = provider.get();
  }

  public static void injectCardItemListener(EventCardFragment<?> instance, Provider<CardsController> provider) {
    instance.cardItemListener = provider.get();
  }

  public static void injectCardBinder(EventCardFragment<?> instance, Provider<SearchViewStyler> provider) {
    instance.cardBinder = provider.get();
  }

  public static void injectAnalytics(EventCardFragment<?> instance, Provider<ResultHolder> provider) {
    instance.analytics = provider.get();
  }
}
