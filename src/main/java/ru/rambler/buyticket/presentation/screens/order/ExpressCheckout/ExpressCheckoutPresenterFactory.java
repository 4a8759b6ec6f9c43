/*
 * Builds an ExpressCheckoutPresenter for Dagger. Each request pulls one value from each of four
 * providers and passes them to the presenter constructor in a fixed order. It then runs the
 * members injector over the new object, so injected members are set only after construction. The
 * constructor and the static create method take the same five collaborators, and the constructor
 * only stores them.
 */
package ru.rambler.buyticket.presentation.screens.order.ExpressCheckout;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;

public final class ExpressCheckoutPresenterFactory
    implements Factory<ExpressCheckoutPresenter> {
  private final MembersInjector<ExpressCheckoutPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<OrderInteractor> cartRepositoryProvider;

  private final Provider<GooglePayChecker> checkoutHelperProvider;

  private final Provider<PaymentSession> orderRepositoryProvider;

  public ExpressCheckoutPresenterFactory(
      MembersInjector<ExpressCheckoutPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> cartRepositoryProvider,
      Provider<GooglePayChecker> checkoutHelperProvider,
      Provider<PaymentSession> orderRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the later get() call on it throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert cartRepositoryProvider != null;
    this.cartRepositoryProvider = cartRepositoryProvider;
    assert checkoutHelperProvider != null;
    this.checkoutHelperProvider = checkoutHelperProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ExpressCheckoutPresenter get() {
    // Delegates to createPresenter, so each get() builds a new presenter instance.
    return createPresenter();
  }

  /**
   * Every call asks each provider again. Whether two presenters share collaborators therefore
   * depends on how each provider is scoped. Members injected by the injector are still unset while
   * the constructor runs.
   */
  public ExpressCheckoutPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExpressCheckoutPresenter(
            networkStateProvider.get(),
            cartRepositoryProvider.get(),
            checkoutHelperProvider.get(),
            orderRepositoryProvider.get()));
  }

  /**
   * Static entry point that matches the constructor argument for argument. It adds no checks
   * beyond the constructor's asserts.
   */
  public static Factory<ExpressCheckoutPresenter> create(
      MembersInjector<ExpressCheckoutPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> cartRepositoryProvider,
      Provider<GooglePayChecker> checkoutHelperProvider,
      Provider<PaymentSession> orderRepositoryProvider) {
    return new ExpressCheckoutPresenterFactory(
        membersInjector, networkStateProvider, cartRepositoryProvider, checkoutHelperProvider, orderRepositoryProvider);
  }
}
