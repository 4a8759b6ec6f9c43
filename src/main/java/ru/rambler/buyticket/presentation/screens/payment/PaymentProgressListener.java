/*
 * Callback that shows or hides payment progress through a single visibility flag.
 */
package ru.rambler.buyticket.presentation.screens.payment;

public interface PaymentProgressListener {
    void setProgressVisible(boolean visible);
}
