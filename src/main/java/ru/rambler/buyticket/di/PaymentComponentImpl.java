/*
 * Wires the payment screens for one activity. Objects owned elsewhere come from the MainComponent
 * through small Factory adapters that call its getters on every request: the order interactor,
 * payment holder, network state and ticket repository. The activity context and the Google Pay
 * handler are built from the ActivityModule and memoized with DoubleCheck. initialize creates the
 * providers in dependency order, and the public methods only forward to them. build refuses to
 * create the component unless both the ActivityModule and the MainComponent were supplied.
 */
package ru.rambler.buyticket.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import rx.Single;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.di.providers.ActivityContextFactory;
import ru.rambler.buyticket.di.providers.ActivityModule;
import ru.rambler.buyticket.di.providers.WalletClientFactory;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity_MembersInjector;
import ru.rambler.buyticket.presentation.screens.payment.PaymentFlowPresenter;
import ru.rambler.buyticket.presentation.screens.payment.PaymentPresenterFactory;
import ru.rambler.buyticket.presentation.screens.webpayment.WebPaymentPresenter;
import ru.rambler.buyticket.presentation.screens.webpayment.WebPaymentPresenter_Factory;
import ru.rambler.buyticket.presentation.screens.paymentresult.PaymentPresenter;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentPresenter;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentPresenterFactory;
import ru.rambler.buyticket.utils.pay.google.GooglePayHandler;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayHelperFactory;

@SuppressWarnings("ALL")
/**
 * Зависимости для проведения оплаты
 */
public final class PaymentComponentImpl implements PaymentComponent {
  private Provider<OrderInteractor> orderInteractorProvider;

  private Provider<PaymentHolder> paymentHolderProvider;

  private Provider<Context> contextProvider;

  private Provider<Single<com.google.android.gms.wallet.PaymentsClient>> walletClientProvider;

  private Provider<GooglePayHandler> walletHelperProvider;

  private MembersInjector<PaymentActivity> paymentActivityInjector;

  private Provider<NetworkStateManager> networkStateProvider;

  private Provider<PaymentFlowPresenter> paymentFlowPresenterProvider;

  private Provider<WebPaymentPresenter> bonusViewModelProvider;

  private Provider<TicketRepository> ticketRepositoryProvider;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private Provider<WebViewPaymentPresenter> webViewPresenterProvider;

  private PaymentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This adapter does not cache. Each get() asks the main component again, so the object's
    // lifetime is decided there. A null answer makes checkNotNull throw a NullPointerException
    // with the given message.
    this.orderInteractorProvider =
            new Factory<OrderInteractor>() {
              // The main component is captured once, when initialize runs. build has already
              // guaranteed it is non-null.
              private final MainComponent mainComponent = builder.mainComponent;

              @Override
              public OrderInteractor get() {
                return Preconditions.checkNotNull(
                        mainComponent.getCoreRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.paymentHolderProvider =
            new Factory<PaymentHolder>() {
              private final MainComponent mainComponent = builder.mainComponent;

              @Override
              public PaymentHolder get() {
                return Preconditions.checkNotNull(
                        mainComponent.getPresentationSessionManager(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    // Memoized, so the wallet client and the Google Pay handler below both see one context object.
    this.contextProvider = DoubleCheck.provider(ActivityContextFactory.create(builder.activityModule));

    // This provider is not wrapped in DoubleCheck, unlike the context and the handler around it.
    this.walletClientProvider =
            WalletClientFactory.create(builder.activityModule, contextProvider);

    // Built once per component and shared by the activity injector and the payment flow presenter.
    this.walletHelperProvider =
            DoubleCheck.provider(GooglePayHelperFactory.create(contextProvider, walletClientProvider));

    // The arguments must follow the order of PaymentActivity_MembersInjector.create's parameters.
    // Swapping two of them would feed the wrong provider to a field.
    this.paymentActivityInjector =
            PaymentActivity_MembersInjector.create(
                    orderInteractorProvider, paymentHolderProvider, walletHelperProvider);

    this.networkStateProvider =
            new Factory<NetworkStateManager>() {
              private final MainComponent mainComponent = builder.mainComponent;

              @Override
              public NetworkStateManager get() {
                return Preconditions.checkNotNull(
                        mainComponent.getNetworkState(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    // noOp means no field injection runs after construction. These presenters get their
    // dependencies only through the listed factory arguments.
    this.paymentFlowPresenterProvider =
            PaymentPresenterFactory.create(
                    MembersInjectors.noOp(),
                    networkStateProvider,
                    orderInteractorProvider,
                    paymentHolderProvider,
                    walletHelperProvider);

    // Needs only network state. The field name says bonus, but it produces the web payment
    // presenter.
    this.bonusViewModelProvider =
            WebPaymentPresenter_Factory.create(MembersInjectors.noOp(), networkStateProvider);

    this.ticketRepositoryProvider =
            new Factory<TicketRepository>() {
              private final MainComponent mainComponent = builder.mainComponent;

              @Override
              public TicketRepository get() {
                return Preconditions.checkNotNull(
                        mainComponent.getPaymentRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    // The name is fully qualified because another PaymentPresenterFactory, from the payment
    // package, is already imported.
    this.paymentPresenterProvider =
            ru.rambler.buyticket.presentation.screens.paymentresult.PaymentPresenterFactory.create(
                    MembersInjectors.noOp(),
                    networkStateProvider,
                    orderInteractorProvider,
                    ticketRepositoryProvider);

    this.webViewPresenterProvider =
            WebViewPaymentPresenterFactory.create(MembersInjectors.noOp(), networkStateProvider);
  }

  @Override
  public void injectActivity(PaymentActivity activity) {
    // The activity must call this before touching its injected fields.
    paymentActivityInjector.injectMembers(activity);
  }

  @Override
  public PaymentFlowPresenter getPaymentPresenter() {
    // Goes through the provider on every call. Whether the object is new each time depends on
    // PaymentPresenterFactory, since no DoubleCheck wraps it here.
    return paymentFlowPresenterProvider.get();
  }

  @Override
  public WebPaymentPresenter getBonusViewModel() {
    return bonusViewModelProvider.get();
  }

  @Override
  public PaymentPresenter getConcessionsViewModel() {
    // The method name says concessions, but it returns the payment result presenter.
    return paymentPresenterProvider.get();
  }

  @Override
  public WebViewPaymentPresenter getWebViewPresenter() {
    return webViewPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The first missing one, checked in the order shown, is named
     * in the IllegalStateException.
     */
    public PaymentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new PaymentComponentImpl(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
