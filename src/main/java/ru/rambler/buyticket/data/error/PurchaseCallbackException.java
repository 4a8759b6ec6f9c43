/*
 * IllegalStateException with a fixed message about a null purchase callback.
 */
package ru.rambler.buyticket.data.error;

public class PurchaseCallbackException extends IllegalStateException {

    public PurchaseCallbackException() {
        super("Purchase callback cannot be null");
    }
}
