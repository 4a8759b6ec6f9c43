/*
 * Dagger members injector for PaymentActivity. injectMembers fills the orderRepository,
 * screenRouter and paymentHandler fields, asking each of the three providers once per call. The
 * target fields have no access modifier, so this class must stay in the activity's package.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.utils.pay.google.GooglePayHandler;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<OrderInteractor> orderRepositoryProvider;

  private final Provider<PaymentHolder> screenRouterProvider;

  private final Provider<GooglePayHandler> paymentHandlerProvider;

  public PaymentActivity_MembersInjector(
      Provider<OrderInteractor> orderRepositoryProvider,
      Provider<PaymentHolder> screenRouterProvider,
      Provider<GooglePayHandler> paymentHandlerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // on get().
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert screenRouterProvider != null;
    this.screenRouterProvider = screenRouterProvider;
    assert paymentHandlerProvider != null;
    this.paymentHandlerProvider = paymentHandlerProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<OrderInteractor> orderRepositoryProvider,
      Provider<PaymentHolder> screenRouterProvider,
      Provider<GooglePayHandler> paymentHandlerProvider) {
    return new PaymentActivity_MembersInjector(
        orderRepositoryProvider, screenRouterProvider, paymentHandlerProvider);
   }

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectFields(instance);
  }

  public void injectFields(PaymentActivity instance) {
    // A null target fails with an explicit NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderRepository = orderRepositoryProvider.get();
    instance.screenRouter = screenRouterProvider.get();
    instance.paymentHandler = paymentHandlerProvider.get();
  }
}
