/*
 * Fills the injected fields that PerformanceScheduleFragment inherits from EventCardFragment. Four
 * providers are captured at construction. Each injectMembers call hands them to the static helpers
 * of EventCardFragmentMembersInjector, which set the fields on the given fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.EventCardFragmentMembersInjector;

public final class PerformanceScheduleFragment_MembersInjector implements MembersInjector<PerformanceScheduleFragment> {
  /**
   * eventProvider supplies the ImageLoader that injectMembers passes to injectInteractor. Each
   * provider is paired with its helper only in injectMembers, not by name.
   */
  private final Provider<ImageLoader> eventProvider;

  private final Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController> viewProvider;

  private final Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler> binderProvider;

  private final Provider<ResultHolder> componentProvider;

  public PerformanceScheduleFragment_MembersInjector(Provider<ImageLoader> eventProvider,
      Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController> viewProvider,
      Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler> binderProvider,
      Provider<ResultHolder> componentProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // is stored as it is.
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert binderProvider != null;
    this.binderProvider = binderProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<PerformanceScheduleFragment> create(Provider<ImageLoader> eventProvider, Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.list.CardsController> viewProvider, Provider<ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.SearchViewStyler> binderProvider, Provider<ResultHolder> componentProvider) {  
    return new PerformanceScheduleFragment_MembersInjector(eventProvider, viewProvider, binderProvider, componentProvider);
  }

  @Override
  public void injectMembers(PerformanceScheduleFragment instance) {  
    // A null fragment is refused before any helper runs, so none of the four fields is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four fields are set in this order. Each helper receives the provider itself, not a
    // value, so the helper decides when to read it.
    EventCardFragmentMembersInjector.injectInteractor(instance, eventProvider);
    EventCardFragmentMembersInjector.injectCardItemListener(instance, viewProvider);
    EventCardFragmentMembersInjector.injectCardBinder(instance, binderProvider);
    EventCardFragmentMembersInjector.injectAnalytics(instance, componentProvider);
  }
}
