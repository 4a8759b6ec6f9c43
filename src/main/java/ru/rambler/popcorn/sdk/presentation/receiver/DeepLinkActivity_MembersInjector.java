/*
 * Sets DeepLinkActivity's cityRepository and orderNavigator by calling each provider's get on
 * every injectMembers call; the provider named sessionStoreProvider supplies the CityRepository.
 * Null providers are caught only by asserts, when enabled; a null activity throws
 * NullPointerException.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.kassa.sdk.order.OrderNavigator;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<CityRepository> sessionStoreProvider;

  private final Provider<OrderNavigator> orderNavigatorProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<CityRepository> sessionStoreProvider,
      Provider<OrderNavigator> orderNavigatorProvider) {
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert orderNavigatorProvider != null;
    this.orderNavigatorProvider = orderNavigatorProvider;
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityRepository = sessionStoreProvider.get();
    instance.orderNavigator = orderNavigatorProvider.get();
  }

  /**
   * Static entry equivalent to the constructor.
   */
  public static MembersInjector<DeepLinkActivity> create(
      Provider<CityRepository> sessionStoreProvider,
      Provider<OrderNavigator> orderNavigatorProvider) {
    return new DeepLinkActivity_MembersInjector(sessionStoreProvider, orderNavigatorProvider);
  }
}
