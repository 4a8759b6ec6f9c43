/*
 * Fills GoodsPresenter's two @Inject fields from providers. injectMembers delegates to
 * injectFields, which asks each provider for a value on every call and writes it into the
 * instance. create() is the static way to get an injector built from the two providers.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;

/**
 * Injects the fields of GoodsPresenter.
 *
 * @see GoodsPresenter#goodsInteractor
 * @see GoodsPresenter#resourceManager
 */
public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<OrderInteractor> goodsInteractorProvider;
  private final Provider<ResourceProvider> resourceManagerProvider;

  @Override
  public void injectMembers(GoodsPresenter instance) {
    injectFields(instance);
  }

  public GoodsPresenter_MembersInjector(Provider<OrderInteractor> goodsInteractorProvider, Provider<ResourceProvider> resourceManagerProvider) {
    assert goodsInteractorProvider != null;
    this.goodsInteractorProvider = goodsInteractorProvider;
    assert resourceManagerProvider != null;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<GoodsPresenter> create(Provider<OrderInteractor> goodsInteractorProvider, Provider<ResourceProvider> resourceManagerProvider) {
      return new GoodsPresenter_MembersInjector(goodsInteractorProvider, resourceManagerProvider);
  }

  public void injectFields(GoodsPresenter instance) {
    // A null instance is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked on each injection, so two presenters share an instance only if a
    // provider returns the same object.
    instance.goodsInteractor = goodsInteractorProvider.get();
    instance.resourceManager = resourceManagerProvider.get();
  }
}
