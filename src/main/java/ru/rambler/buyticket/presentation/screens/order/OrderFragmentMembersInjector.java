/*
 * Sets an OrderFragment's connectivityObserver field from a ConditionalDispatcher provider. The
 * untyped injectMembers casts its argument and delegates to injectFragment. Passing anything but
 * an OrderFragment therefore throws ClassCastException, and passing null throws
 * NullPointerException.
 */
package ru.rambler.buyticket.presentation.screens.order;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.ConditionalDispatcher;

public final class OrderFragmentMembersInjector implements MembersInjector {
  private final Provider<ConditionalDispatcher> utilsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((OrderFragment) instance);
  }

  public OrderFragmentMembersInjector(Provider<ConditionalDispatcher> utilsProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later,
    // inside injectFragment.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<ConditionalDispatcher> utilsProvider) {  
      return new OrderFragmentMembersInjector(utilsProvider);
  }

  public void injectFragment(OrderFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Calls get on every injection, so whether fragments share one observer is up to the provider.
    instance.connectivityObserver = utilsProvider.get();
  }

}
