package ru.rambler.buyticket.utils.pay.google;

/**
 * A Google Pay failure with one of the codes PaymentException defines.
 */
public abstract class GooglePayException extends Exception {

    /**
     * It is abstract, so every concrete failure must supply its code.
     */
    public abstract int getErrorCode();
}
