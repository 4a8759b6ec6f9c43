/*
 * Dagger members injector that sets FeaturedFragment2.orderManager from a Provider of
 * OrderNavigator. create wraps the provider. injectMembers throws NullPointerException for a null
 * fragment, then takes one value from the provider per call.
 */
package ru.rambler.kassa.sdk.featured;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.kassa.sdk.order.OrderNavigator;

public final class FeaturedFragmentInjector implements MembersInjector<FeaturedFragment2> {
  private final Provider<OrderNavigator> orderManagerProvider;

  public FeaturedFragmentInjector(Provider<OrderNavigator> orderManagerProvider) {  
    // This null check is an assert and runs only when assertions are enabled.
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(FeaturedFragment2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works because both classes share a package.
    instance.orderManager = orderManagerProvider.get();
  }

  public static MembersInjector<FeaturedFragment2> create(Provider<OrderNavigator> orderManagerProvider) {  
    return new FeaturedFragmentInjector(orderManagerProvider);
  }
}
