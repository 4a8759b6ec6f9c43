/*
 * Injects OrderActivity's eventTracker field from a ConditionalDispatcher provider.
 */
package ru.rambler.buyticket.presentation.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.utils.ConditionalDispatcher;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<ConditionalDispatcher> analyticsProvider;

  public OrderActivity_MembersInjector(Provider<ConditionalDispatcher> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // A null instance fails right away with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectFields(instance);
  }

  public static MembersInjector<OrderActivity> create(Provider<ConditionalDispatcher> analyticsProvider) {
    return new OrderActivity_MembersInjector(analyticsProvider);
  }

  public void injectFields(OrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so a repeat call may replace the tracker.
    instance.eventTracker = analyticsProvider.get();
  }
}
