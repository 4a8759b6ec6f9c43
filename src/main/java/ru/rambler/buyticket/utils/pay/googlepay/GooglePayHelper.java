/*
 * Runs a Google Pay card payment and reports its outcome through a single listener. startPayment()
 * builds a payment request tokenized for the payture gateway, waits for a PaymentsClient from the
 * injected Single and asks it isReadyToPay. PaymentStarter then loads the payment data under
 * request code 1002. The wallet's answer comes back through onActivityResult(), which the host
 * must forward, and becomes a Base64 token, a cancel or a PaymentException. The GooglePayHandler
 * methods are thin adapters over these, and cancel() drops pending client subscriptions.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;

import rx.Single;
import rx.SingleSubscriber;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.payment.PaymentIntention;

public class GooglePayHelper implements ru.rambler.buyticket.utils.pay.google.GooglePayHandler {

    /**
     * Passed on to PaymentStarter, which casts it to Activity, so it must be an Activity for the
     * wallet result to be delivered.
     */
    final Context context;
    /**
     * Called once per startPayment(), so each payment subscribes to a fresh Single.
     */
    private final javax.inject.Provider<Single<com.google.android.gms.wallet.PaymentsClient>> clientProvider;
    /**
     * Collects client subscriptions so cancel() can drop those still pending; clear() leaves it
     * reusable for later payments.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    public GooglePayHelper(Context context, javax.inject.Provider<Single<com.google.android.gms.wallet.PaymentsClient>> clientProvider) {
        this.context = context;
        this.clientProvider = clientProvider;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public interface PaymentCallback {
        void onSuccess(String token);
        void onCancelled();
        void onError(Throwable error);
    }

    /**
     * May be null; every notify method then drops the outcome silently.
     */
    private PaymentCallback listener;

    public void startPayment(PaymentIntention paymentIntention) {
        // The product notes value becomes gatewayMerchantId below; a null notes value fails fast
        // before any wallet call.
        if (paymentIntention.getProduct().getNotes() == null)
            throw new IllegalArgumentException("MerchantId can not be null in GooglePay");

        final PaymentMethodTokenizationParameters paramaters =
                PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(1)
                .addParameter("gateway", "payture")
                .addParameter("gatewayMerchantId", paymentIntention.getProduct().getNotes())
                .build();

        TransactionInfo transactionInfo = TransactionInfo
                .newBuilder()
                .setTotalPriceStatus(3)
                .setTotalPrice(formatAmount(paymentIntention.getPrice()))
                .setCurrencyCode(context.getString(R.string.android_pay_currency))
                .build();
        // card networks: other, Visa, MasterCard
        CardRequirements cardRequirements = CardRequirements
                .newBuilder()
                .addAllowedCardNetworks(Arrays.asList(1000, 5, 4))
                .setAllowPrepaidCards(true).setBillingAddressRequired(false).build();
        final PaymentDataRequest request = PaymentDataRequest
                .newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(true)
                .setShippingAddressRequired(false)
                .setTransactionInfo(transactionInfo)
                .addAllowedPaymentMethod(2)
                .setCardRequirements(cardRequirements)
                .setPaymentMethodTokenizationParameters(paramaters)
                .setUiRequired(true)
                .build();

        // Nothing reaches the wallet until the client Single emits. Its error goes straight to the
        // listener, while a later readiness result only triggers PaymentStarter.
        subscriptions.add(clientProvider.get().subscribe(new SingleSubscriber<com.google.android.gms.wallet.PaymentsClient>() {
            @Override
            public void onSuccess(com.google.android.gms.wallet.PaymentsClient walletClient) {
                IsReadyToPayRequest readyToPayRequest = IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(2)
                        .build();
                // PaymentStarter fires when this readiness task completes and then starts
                // loadPaymentData with the prepared request.
                walletClient.isReadyToPay(readyToPayRequest)
                        .addOnCompleteListener(PaymentStarter.create(context, walletClient, request));
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e);
            }
        }));
    }

    public void cancel() {
        subscriptions.clear();
    }

    /**
     * Request codes other than 1 and 1002 are ignored, so the host can forward every result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Request code 1 is always reported as an error parsed from the intent extras,
                // whatever the result code.
                notifyError(parseError(data));
                break;
            case 1002:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        final PaymentData paymentData = PaymentData.getFromIntent(data);
                        // A successful result without payment data or a token is reported as a
                        // cancel, not an error.
                        if (paymentData == null || paymentData.getPaymentMethodToken() == null) {
                            notifyCancelled();
                        } else {
                            final String token = paymentData.getPaymentMethodToken().getToken();
                            // The token string's bytes are sent as single-line Base64 so it
                            // travels as one field.
                            notifySuccess(Base64.encodeToString(token.getBytes(), Base64.NO_WRAP));
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        notifyCancelled();
                        break;
                    default:
                        // Any other result code is mapped by parseError.
                        notifyError(parseError(data));
                }
                break;
        }
    }

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestPayment(PaymentIntention paymentIntention) {
        startPayment(paymentIntention);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void reset() {
        cancel();
    }

    @Override
    public void setCallback(final Callback callback) {
        // A null callback clears the listener; otherwise Callback.onCancel receives the helper's
        // onCancelled.
        setListener(callback == null ? null : new PaymentCallback() {
            @Override
            public void onSuccess(String token) {
                callback.onSuccess(token);
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, then HALF_EVEN rounds to cents:
     * 10.125 gives "10.12", 10.135 gives "10.14", and 5 gives "5.00".
     */
    private static String formatAmount(double amount) {
        return BigDecimal.valueOf(amount)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }

    private static PaymentException parseError(Intent data) {
        int errorCode;
        // A null intent and a missing wallet error extra both yield -1, which falls to OTHER.
        if (data != null)
            errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", -1);
        else
            errorCode = -1;

        // Wallet codes are grouped into the four PaymentException categories; any code not listed,
        // including -1, becomes OTHER.
        switch (errorCode) {
            case 402:
            case 412:
                return new PaymentException(PaymentException.PROBLEM_WITH_PAYMENT_METHOD);
            case 409:
                return new PaymentException(PaymentException.PROBLEM_WITH_ACCOUNT);
            case 406:
                return new PaymentException(PaymentException.PROBLEM_WITH_PROVIDER);
            default:
                return new PaymentException(PaymentException.OTHER);
        }
    }

    private void notifySuccess(String token) {
        if (listener != null)
            listener.onSuccess(token);
    }

    private void notifyCancelled() {
        if (listener != null)
            listener.onCancelled();
    }

    private void notifyError(Throwable error) {
        if (listener != null)
            listener.onError(error);
    }
}
