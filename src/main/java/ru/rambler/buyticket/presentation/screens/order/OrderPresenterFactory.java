/*
 * Builds OrderPresenter instances for dependency injection. Each get takes a fresh value from each
 * of the seven constructor providers and passes them in the constructor's parameter order. The
 * resulting presenter is then handed to the members injector before being returned. Nothing is
 * cached, so every call yields a separate presenter whose shared dependencies depend on how each
 * provider scopes its objects.
 */
package ru.rambler.buyticket.presentation.screens.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.PreferenceStorage;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.utils.NewsCheckboxResolver;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;

public final class OrderPresenterFactory implements Factory {
  /**
   * Applied after construction, so it can only set fields and methods, not constructor arguments.
   */
  private final MembersInjector<OrderPresenter> presenterProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<OrderInteractor> paymentProvider;

  private final Provider<NewsCheckboxResolver> checkboxResolverProvider;

  private final Provider<GooglePayChecker> paymentHelperProvider;

  private final Provider<PaymentSession> inputHelperProvider;

  private final Provider<AnalyticsTracker> formFieldsProvider;

  private final Provider<PreferenceStorage> stringProvider;

  @Override
  public Object get() {
    // Untyped entry point of the Factory interface; it simply delegates to createPresenter.
    return createPresenter();
  }

  public OrderPresenterFactory(MembersInjector<OrderPresenter> presenterProvider,
      Provider<NetworkStateManager> networkStateProvider, Provider<OrderInteractor> paymentProvider,
      Provider<NewsCheckboxResolver> checkboxResolverProvider,
      Provider<GooglePayChecker> paymentHelperProvider, Provider<PaymentSession> inputHelperProvider,
      Provider<AnalyticsTracker> formFieldsProvider, Provider<PreferenceStorage> stringProvider) {  
    // Each assert guards its provider only when assertions are enabled; without them a null
    // provider fails at the first createPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
    assert checkboxResolverProvider != null;
    this.checkboxResolverProvider = checkboxResolverProvider;
    assert paymentHelperProvider != null;
    this.paymentHelperProvider = paymentHelperProvider;
    assert inputHelperProvider != null;
    this.inputHelperProvider = inputHelperProvider;
    assert formFieldsProvider != null;
    this.formFieldsProvider = formFieldsProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public OrderPresenter createPresenter() {  
    // The argument order must match OrderPresenter's constructor: network state, interactor, news
    // resolver, Google Pay checker, session, tracker, storage.
    return MembersInjectors.injectMembers(presenterProvider, new OrderPresenter(networkStateProvider.get(), paymentProvider.get(), checkboxResolverProvider.get(), paymentHelperProvider.get(), inputHelperProvider.get(), formFieldsProvider.get(), stringProvider.get()));
  }

  /**
   * Static builder with the same parameters as the constructor, typed as Factory of OrderPresenter
   * for injection code.
   */
  public static Factory<OrderPresenter> create(MembersInjector<OrderPresenter> presenterProvider,
      Provider<NetworkStateManager> networkStateProvider, Provider<OrderInteractor> paymentProvider,
      Provider<NewsCheckboxResolver> checkboxResolverProvider,
      Provider<GooglePayChecker> paymentHelperProvider, Provider<PaymentSession> inputHelperProvider,
      Provider<AnalyticsTracker> formFieldsProvider, Provider<PreferenceStorage> stringProvider) {  
      return new OrderPresenterFactory(presenterProvider, networkStateProvider, paymentProvider, checkboxResolverProvider, paymentHelperProvider, inputHelperProvider, formFieldsProvider, stringProvider);
  }

}
