/*
 * Dagger factory that builds a new PaymentFlowPresenter on each get(). It pulls one value from
 * each of the four providers into the constructor, then runs the members injector on the result.
 * Field names do not match their types, so go by the declared type when rewiring.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.utils.pay.google.GooglePayHandler;

public final class PaymentPresenterFactory implements Factory<PaymentFlowPresenter> {
  private final MembersInjector<PaymentFlowPresenter> membersInjector;
  private final Provider<NetworkStateManager> networkState;
  private final Provider<OrderInteractor> paymentApi;
  private final Provider<PaymentHolder> router;
  private final Provider<GooglePayHandler> settings;

  public PaymentPresenterFactory(
      MembersInjector<PaymentFlowPresenter> membersInjector,
      Provider<NetworkStateManager> networkState,
      Provider<OrderInteractor> paymentApi,
      Provider<PaymentHolder> router,
      Provider<GooglePayHandler> settings) {
    // The asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkState != null;
    this.networkState = networkState;
    assert paymentApi != null;
    this.paymentApi = paymentApi;
    assert router != null;
    this.router = router;
    assert settings != null;
    this.settings = settings;
  }

  @Override public PaymentFlowPresenter get() {
    // The providers are read in constructor order on each call, so each presenter gets whatever
    // instances the providers hand out then. Field injection runs only after construction, so the
    // constructor cannot rely on injected members.
    return MembersInjectors.injectMembers(membersInjector, new PaymentFlowPresenter(networkState.get(), paymentApi.get(), router.get(), settings.get()));
  }

  public static Factory<PaymentFlowPresenter> create(
      MembersInjector<PaymentFlowPresenter> membersInjector,
      Provider<NetworkStateManager> networkState,
      Provider<OrderInteractor> paymentApi,
      Provider<PaymentHolder> router,
      Provider<GooglePayHandler> settings) {
    return new PaymentPresenterFactory(membersInjector, networkState, paymentApi, router, settings);
  }
}
