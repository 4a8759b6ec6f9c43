/*
 * True only when GooglePayChecker finds both a supported OS and an installed wallet; a failing OS
 * check skips the wallet check.
 */
package ru.rambler.buyticket.utils.payment;

import android.content.Context;

import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;

/**
 * Whether this device can pay natively, through Google Pay.
 */
public final class PaymentAvailability {

    private PaymentAvailability() {
    }

    public static boolean isAvailable(Context context) {
        GooglePayChecker checker = new GooglePayChecker(context);
        return checker.isSupportedOs() && checker.isWalletInstalled();
    }
}
