/*
 * Lists the two payment modes, CHECKOUT and QUICK_PAY.
 */
package ru.rambler.buyticket.presentation.checkout;

public enum PaymentMode {
  CHECKOUT, QUICK_PAY
}
