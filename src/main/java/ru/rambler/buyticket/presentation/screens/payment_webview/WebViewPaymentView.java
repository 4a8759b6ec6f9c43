/*
 * View that can load a payment URL and report whether the payment page is showing.
 */
package ru.rambler.buyticket.presentation.screens.payment_webview;

import ru.rambler.buyticket.presentation.screens.payment.PaymentScreenView;

public interface WebViewPaymentView extends PaymentScreenView {

  void showUrl(String url);

  boolean isPaymentPageShown();
}
