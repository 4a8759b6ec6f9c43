package ru.rambler.buyticket.presentation.checkout;

/**
 * Checkout steps in the flow.
 */
public enum CheckoutStep {
    /**
     * The declaration order follows the order of the flow.
     */
    TOP,
    USER_CONTACTS,
    PAYMENT_CARD
}
