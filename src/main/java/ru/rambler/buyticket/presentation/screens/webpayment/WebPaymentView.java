/*
 * Adds to the payment screen view the two calls the web payment presenter needs: opening a URI in
 * a custom tab, and reporting whether one was already opened.
 */
package ru.rambler.buyticket.presentation.screens.webpayment;

import android.net.Uri;

import ru.rambler.buyticket.presentation.screens.payment.PaymentScreenView;

public interface WebPaymentView extends PaymentScreenView {

  void openCustomTab(Uri uri);

  boolean isCustomTabsLaunched();
}
