/*
 * Hosts the payment flow. onCreate builds the payment component, injects this activity, recovers a
 * PaymentIntention and, on a fresh start, shows PaymentFragment. Fragments and presenters drive
 * the activity through the PaymentNavigator methods, which swap the container fragment, read the
 * shared intention and end the activity with a result. Redirect URLs from new intents or the web
 * view are mapped to an intention status before the result fragment is shown. Results are
 * RESULT_OK with the event info on success, RESULT_CANCELED after an error or cancel, and 5001 or
 * 5000 with the order key after back navigation or a failed fragment swap.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.di.PaymentComponent;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentFragment;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.ErrorEvent;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.analytics2.PaymentMethodEvent;
import ru.rambler.kassa.analytics2.Product;
import ru.rambler.kassa.api.model.ErrorResponse;
import ru.rambler.kassa.base.BaseActivity;

public class PaymentActivity extends BaseActivity
    implements PaymentNavigator {

    /**
     * Built at the start of onCreate and returned by getComponent. Fragments use it to obtain
     * their presenters.
     */
    private ru.rambler.buyticket.di.PaymentComponent appComponent;

    OrderInteractor orderRepository;
    ru.rambler.buyticket.presentation.checkout.PaymentHolder screenRouter;
    ru.rambler.buyticket.utils.pay.google.GooglePayHandler paymentHandler;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private PaymentIntention intention;

    PaymentComponent getComponent() {
        return appComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate. This sets screenRouter before
        // resolveIntention reads it, and gives any fragments restored during super.onCreate a
        // component to get their presenters from.
        appComponent = ru.rambler.buyticket.di.PaymentComponentImpl.builder().mainComponent(ru.rambler.buyticket.di2.MainComponentHolder.getMainComponent())
                .activityModule(new ru.rambler.buyticket.di.providers.ActivityModule(this)).build();
        appComponent.injectActivity(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_payment_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        enableHomeButton();
        setTitle(R.string.sp_title_pay);

        // A null result means none of the three sources held an intention. The activity then
        // finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        intention = resolveIntention(savedInstanceState, getIntent());
        if (intention == null) {
            finish();
        } else {
            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores the existing fragment, and adding another would put a second one in the
            // container.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new PaymentFragment()).commit();
            }
        }
    }


    /**
     * Checks three sources in priority order: the intention held by the injected PaymentHolder,
     * then the copy saved in onSaveInstanceState, then the launch extra written by startForResult.
     * Both bundle copies use the key bundle_key_intention, and a holder value wins over either of
     * them.
     */
    private PaymentIntention resolveIntention(Bundle savedInstanceState, Intent data) {
        if (screenRouter.getPaymentPresenter() != null) {
            return screenRouter.getPaymentPresenter();
        } else if (savedInstanceState != null && savedInstanceState.containsKey("bundle_key_intention")) {
            return (PaymentIntention) savedInstanceState.getSerializable("bundle_key_intention");
        } else if (data != null && data.hasExtra("bundle_key_intention")) {
            return (PaymentIntention) data.getSerializableExtra("bundle_key_intention");
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the payment handler. Neither the request code nor the
        // result code is filtered here.
        paymentHandler.handleActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved copy is the second source in resolveIntention, used when the holder returns
        // null after recreation.
        outState.putSerializable("bundle_key_intention", intention);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents that carry a data URI are treated as payment redirects. Other new intents
        // are ignored.
        Uri data = intent.getData();
        if (data != null) {
            String url = data.toString();
            onRedirectUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The cancelled result with the order key is set before the base call finishes the
        // activity. navigateUp does the same.
        setCancelledResult();
        super.onBackPressed();
    }

    @Override
    protected void navigateUp() {
        setCancelledResult();
        super.navigateUp();
    }

    /**
     * An empty pay URL selects the result fragment; otherwise native pay needs both a product
     * allowance and device availability, with the web view as the fallback.
     */
    @Override
    public void showPaymentScreen() {
        BasePaymentFragment fragment;
        // A missing ticket is mapped to a null URL, which TextUtils.isEmpty treats as empty. So an
        // intention without a ticket also selects the result fragment.
        boolean isCardCashPayment = TextUtils.isEmpty(getIntention().getTicket()
                == null ? null : getIntention().getTicket().getPayUrl());

        if (isCardCashPayment) {
            fragment = new ru.rambler.buyticket.presentation.screens.paymentresult.PaymentFragment();
        } else if (getIntention().isAllowedByProduct() && ru.rambler.buyticket.utils.payment.PaymentAvailability.isAvailable(this)) {
            fragment = new PaymentFragment();
        } else {
            fragment = new WebViewPaymentFragment();
        }
        // Uses an asynchronous commit, unlike the commitNow in showRetryScreen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void showRetryScreen() {
        // commitNow runs the swap synchronously and throws an IllegalStateException if the
        // activity state is already saved. In that case the catch ends the activity with result
        // code 5000 and the order key instead of showing the result fragment.
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ru.rambler.buyticket.presentation.screens.paymentresult.PaymentFragment())
                    .commitNow();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.putExtra("order_key_key", getIntention().getOrderKey());
            setResult(5000, intent);
            finish();
        }
    }

    @Override
    public void onPaymentSuccess(EventInfo eventInfo) {
        // Resets the payment handler and reports success to analytics. It then returns the event
        // info under ticket_key with RESULT_OK.
        paymentHandler.reset();
        sendSuccessAnalytics();
        Intent intent = new Intent();
        intent.putExtra("ticket_key", eventInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public PaymentIntention getIntention() {
        return intention;
    }

    @Override
    public void onPaymentError(Throwable error) {
        // setIntentionError only reports the error text to analytics. The flow then ends with
        // RESULT_CANCELED, and no cancel-order request is made.
        setIntentionError(error);
        finishPaymentFlow(false);
    }

    @Override
    public void onPaymentCanceled() {
        // Reports the fixed text Canceled as the error, then passes true so the order is cancelled
        // through orderRepository before the activity finishes.
        sendErrorAnalytics("Canceled");
        finishPaymentFlow(true);
    }

    @Override
    public void onRedirectUrl(String redirectUrl) {
        handlePaymentUrl(redirectUrl);
    }

    @Override
    public boolean handlePaymentUrl(String redirectUrl) {
        PaymentIntention intention = getIntention();
        // Markers are matched by substring in this order, so the first match wins. For example, a
        // URL holding both ?code=timeout and #error=true becomes ERROR with the payment-time
        // message. Each recognised marker updates the shared intention, shows the result fragment
        // and returns true. An unrecognised URL returns false and changes nothing.
        if (redirectUrl.contains("?code=timeout")) {
            setIntentionStatus(intention, PaymentIntention.PaymentStatus.ERROR,
                    getString(R.string.message_time_for_payment_is_over_error));
        } else if (redirectUrl.contains("#error=true")) {
            // Uses the message parsed from the URL when there is one, and the generic purchase
            // error otherwise.
            String errorMessage = ru.rambler.buyticket.utils.payment.PaymentUrlParser.extractErrorMessage(redirectUrl);
            if (errorMessage != null) {
               setIntentionStatus(intention, PaymentIntention.PaymentStatus.ERROR, errorMessage);
            } else {
                setIntentionStatus(intention, PaymentIntention.PaymentStatus.ERROR,
                        getString(R.string.message_purchase_error));
            }
        } else if (redirectUrl.contains("#timeout=true")) {
            setIntentionStatus(intention, PaymentIntention.PaymentStatus.TIMEOUT,
                    getString(R.string.message_purchase_timeout));
        } else if (redirectUrl.contains("#cancel_payment=true")) {
            // The null message still reaches setError(null), which forces ERROR. The setStatus
            // call that follows then restores CANCEL.
            setIntentionStatus(intention, PaymentIntention.PaymentStatus.CANCEL, null);
        } else {
            // Success requires the passbook parameter after #success=true. The status is set
            // directly, so any error already stored on the intention stays.
            if (redirectUrl.contains("#success=true&passbook=")) {
                intention.setStatus(PaymentIntention.PaymentStatus.SUCCESS);
            } else {
                return false;
            }
        }
        showRetryScreen();
        return true;
    }

    /**
     * Only onPaymentCanceled passes true. The cancel-order request then runs on the io scheduler,
     * and the activity finishes on the main thread once the request completes or fails. Emitted
     * values are ignored.
     */
    private void finishPaymentFlow(boolean showError) {
        paymentHandler.reset();
        if (showError) {
            orderRepository
                    .cancelOrder(getIntention().getOrderKey())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            onValue((ErrorResponse) o);
                        }

                        @Override
                        public void onCompleted() {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }

                        public void onValue(ErrorResponse errorResponse) {
                        }
                    });
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void setIntentionStatus(PaymentIntention intention,
                                    PaymentIntention.PaymentStatus status,
                                    String message) {
        // setError always sets the status to ERROR, so setStatus must come second. Swapping the
        // two lines would turn every TIMEOUT or CANCEL into ERROR.
        intention.setError(message == null ? null : ru.rambler.buyticket.utils.ErrorFactoryKt.fromMessage(message));
        intention.setStatus(status);
    }

    private void sendSuccessAnalytics() {
        Analytics.trackScreen(getResources().getString(R.string.ga_payment_success));

        // Tracks the success screen, then one purchase-result event. The event is tagged with the
        // event category, the product description, the payment mode and the express flag for the
        // kassa_express_checkout experiment.
        Analytics.trackEvent(
                "\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043f\u043e\u043a\u0443\u043f\u043a\u0438: \u0443\u0441\u043f\u0435\u0448\u043d\u0430\u044f \u043f\u043e\u043a\u0443\u043f\u043a\u0430",
                new PaymentMethodEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getIntention().getSource()))
                        .setPaymentType(getIntention().getProduct().getDescription())
                        .setCheckoutType(getIntention().getPaymentMethod())
                        .setExperiment(new Experiment(
                                "kassa_express_checkout",
                                getIntention().isExpress()))
                        .build());

        sendPaymentEvent();
    }

    private void sendPaymentEvent() {
        // Product event carrying the intention's price and order key.
        Analytics.trackEvent(new Product(getIntention().getPrice(), getIntention().getOrderKey()));
    }

    private void setIntentionError(Throwable error) {
        // An ApiException supplies its API error message. Any other throwable supplies its
        // localized message, which may be null.
        final String errorMsg = error instanceof ApiException
                ? ((ApiException) error).getErrorMessage() : error.getLocalizedMessage();
        sendErrorAnalytics(errorMsg);
    }

    /**
     * Carries the same tags as the success event plus the error text.
     */
    private void sendErrorAnalytics(String errorMsg) {
        Analytics.trackEvent(
                "\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043f\u043e\u043a\u0443\u043f\u043a\u0438: \u043e\u0448\u0438\u0431\u043a\u0430",
                new ErrorEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getIntention().getSource()))
                        .setCheckoutType(getIntention().getPaymentMethod())
                        .setPaymentType(getIntention().getProduct().getDescription())
                        .setExperiment(new Experiment(
                                "kassa_express_checkout",
                                getIntention().isExpress()))
                        .setError(errorMsg)
                        .build());
    }

    /**
     * Wraps the checkout state in a new PaymentIntention under bundle_key_intention. The result
     * comes back to the calling fragment's onActivityResult with the given requestCode.
     */
    public static void startForResult(Fragment fragment, CheckoutState state, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PaymentActivity.class);
        intent.putExtra("bundle_key_intention", new PaymentIntention(state));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Result code 5001 with the order key under order_key_key. Both the back and up paths set it
     * just before finishing.
     */
    private void setCancelledResult() {
        Intent intent = new Intent();
        intent.putExtra("order_key_key", getIntention().getOrderKey());
        setResult(5001, intent);
    }
}
