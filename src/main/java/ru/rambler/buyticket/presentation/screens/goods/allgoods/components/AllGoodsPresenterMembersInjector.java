/*
 * Dagger members injector that fills four fields of an AllGoodsPresenter from providers supplied
 * at construction. The static create factory builds an injector, and injectMembers delegates to
 * injectFields. injectFields asks each provider for a value on every call and assigns it to the
 * matching presenter field, so the presenter's dependencies are set only after this runs.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.discount.DiscountBannerProvider;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class AllGoodsPresenterMembersInjector implements MembersInjector<AllGoodsPresenter> {
    private final Provider<OrderInteractor> orderInteractorProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<DiscountBannerProvider> discountBannerProviderProvider;

    public AllGoodsPresenterMembersInjector(final Provider<OrderInteractor> orderInteractorProvider,
                                            final Provider<ResourceProvider> resourceProviderProvider,
                                            final Provider<NetworkStateManager> networkStateManagerProvider,
                                            final Provider<DiscountBannerProvider> discountBannerProviderProvider) {
        super();
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on its first get() in injectFields.
        assert orderInteractorProvider != null;
        this.orderInteractorProvider = orderInteractorProvider;
        assert resourceProviderProvider != null;
        this.resourceProviderProvider = resourceProviderProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
        assert discountBannerProviderProvider != null;
        this.discountBannerProviderProvider = discountBannerProviderProvider;
    }

    public static MembersInjector<AllGoodsPresenter> create(
            final Provider<OrderInteractor> orderInteractorProvider,
            final Provider<ResourceProvider> resourceProviderProvider,
            final Provider<NetworkStateManager> networkStateManagerProvider,
            final Provider<DiscountBannerProvider> discountBannerProviderProvider) {
        return new AllGoodsPresenterMembersInjector(
                orderInteractorProvider, resourceProviderProvider,
                networkStateManagerProvider, discountBannerProviderProvider);
    }

    @Override
    public void injectMembers(final AllGoodsPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(final AllGoodsPresenter instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order interactor goes into dataProvider and the discount banner provider into
        // loadDiscountBannerUseCase.
        instance.dataProvider = orderInteractorProvider.get();
        instance.resourceManager = resourceProviderProvider.get();
        instance.networkStateManager = networkStateManagerProvider.get();
        instance.loadDiscountBannerUseCase = discountBannerProviderProvider.get();
    }
}
