/*
 * Dagger members injector that fills DiscountPresenter's three injectable fields from their
 * providers. The presenter's constructor triggers this through the main component, after which its
 * fields hold the provider results.
 */
package ru.rambler.buyticket.presentation.screens.discount.presenter;

import dagger.MembersInjector;

import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.payment.OrderInteractor;

import javax.inject.Provider;

public final class DiscountPresenterMembersInjector implements MembersInjector<DiscountPresenter> {
    private final Provider<OrderInteractor> dataProviderProvider;
    private final Provider<ResourceProvider> orderInteractorProvider;
    private final Provider<CheckoutModel> paymentInteractorProvider;

    public DiscountPresenterMembersInjector(Provider<OrderInteractor> dataProviderProvider,
            Provider<ResourceProvider> orderInteractorProvider,
            Provider<CheckoutModel> paymentInteractorProvider) {

        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert dataProviderProvider != null;
        this.dataProviderProvider = dataProviderProvider;
        assert orderInteractorProvider != null;
        this.orderInteractorProvider = orderInteractorProvider;
        assert paymentInteractorProvider != null;
        this.paymentInteractorProvider = paymentInteractorProvider;
    }

    @Override
    public void injectMembers(DiscountPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.dataProvider = dataProviderProvider.get();
        instance.orderInteractor = orderInteractorProvider.get();
        instance.paymentInteractor = paymentInteractorProvider.get();
    }

    /**
     * Static factory that just forwards the three providers to the constructor.
     */
    public static MembersInjector<DiscountPresenter> create(
            Provider<OrderInteractor> dataProviderProvider,
            Provider<ResourceProvider> orderInteractorProvider,
            Provider<CheckoutModel> paymentInteractorProvider) {
        return new DiscountPresenterMembersInjector(dataProviderProvider,
                orderInteractorProvider,
                paymentInteractorProvider);
    }
}
