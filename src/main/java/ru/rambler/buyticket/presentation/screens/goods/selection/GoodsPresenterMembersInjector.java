/*
 * Dagger members injector that fills GoodsPresenter's three public dependency fields from
 * providers held since construction. Each injectMembers call asks every provider for a value, so
 * whether instances are shared depends on how those providers are scoped. create is a static
 * shortcut to the constructor.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class GoodsPresenterMembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public GoodsPresenterMembersInjector(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    // Assertions only run when the JVM has them enabled; otherwise a null provider is stored and
    // fails later when get is called.
    assert orderInteractorProvider != null;
    this.orderInteractorProvider = orderInteractorProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  public static MembersInjector<GoodsPresenter> create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new GoodsPresenterMembersInjector(
        orderInteractorProvider, resourceProviderProvider, networkStateManagerProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, one provider call each.
    instance.dataProvider = orderInteractorProvider.get();
    instance.resourceManager = resourceProviderProvider.get();
    instance.networkStateManager = networkStateManagerProvider.get();
  }
}
