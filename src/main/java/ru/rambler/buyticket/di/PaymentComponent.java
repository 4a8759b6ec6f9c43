/*
 * Activity-level payment graph. It injects PaymentActivity and hands out the presenters for the
 * payment flow, the web payment, the payment result and the web-view payment screens.
 * PaymentComponentImpl builds it from an ActivityModule plus a MainComponent.
 */
package ru.rambler.buyticket.di;

import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentFlowPresenter;
import ru.rambler.buyticket.presentation.screens.webpayment.WebPaymentPresenter;
import ru.rambler.buyticket.presentation.screens.paymentresult.PaymentPresenter;
import ru.rambler.buyticket.presentation.screens.payment_webview.WebViewPaymentPresenter;

/**
 * Зависимости для проведения оплаты
 */
    public interface PaymentComponent {

        void injectActivity(PaymentActivity activity);


        PaymentFlowPresenter getPaymentPresenter();

        /**
         * The name says bonus, but the result is the web payment presenter.
         */
        WebPaymentPresenter getBonusViewModel();

        PaymentPresenter getConcessionsViewModel();

        WebViewPaymentPresenter getWebViewPresenter();
    }
