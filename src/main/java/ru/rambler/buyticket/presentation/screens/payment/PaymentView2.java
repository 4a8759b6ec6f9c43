/*
 * Payment screen view that can also be told to close.
 */
package ru.rambler.buyticket.presentation.screens.payment;

public interface PaymentView2 extends PaymentScreenView {

  void close();
}
