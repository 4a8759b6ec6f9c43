/*
 * Carries a payment failure category as an int code; parseError in GooglePayHelper fills it with
 * one of the four constants.
 */
package ru.rambler.buyticket.utils.pay.googlepay;

public class PaymentException extends ru.rambler.buyticket.utils.pay.google.GooglePayException {

    public static final int OTHER = 0;
    public static final int PROBLEM_WITH_PAYMENT_METHOD = 1;
    public static final int PROBLEM_WITH_ACCOUNT = 2;
    public static final int PROBLEM_WITH_PROVIDER = 3;

    private final int errorCode;

    public PaymentException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
