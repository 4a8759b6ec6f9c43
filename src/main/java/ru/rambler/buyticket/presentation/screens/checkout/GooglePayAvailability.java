/*
 * Decides whether the checkout screen should promote installing Google Pay, by scanning the
 * offered payment types and delegating the remaining checks to GooglePayChecker. It also passes
 * the install status and install launch through to that checker.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.text.TextUtils;

import java.util.List;

import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.utils.pay.googlepay.GooglePayChecker;

public class GooglePayAvailability {
    private GooglePayChecker paymentHelper;

    public GooglePayAvailability(GooglePayChecker checker){
        this.paymentHelper = checker;
    }

    /**
     * A type counts as Google Pay only when its icon URL equals "GooglePay"; TextUtils.equals
     * returns false for a null icon URL.
     */
    public static boolean isGooglePay(PaymentType paymentType) {
        return TextUtils.equals("GooglePay", paymentType.getIconUrl());
    }

    public boolean isGooglePayInstalled() {
        return paymentHelper.isWalletInstalled();
    }

    public void launchGooglePayInstall() {
        paymentHelper.launchGooglePayInstall();
    }

    // True when Google Pay is offered but the app still needs to be installed.
    public boolean shouldShowGooglePay(List<PaymentType> paymentTypes) {
        // Checks run left to right and stop at the first false, so the checker is consulted only
        // when the list has a Google Pay entry; an empty list gives false.
        return containsGooglePay(paymentTypes)
                && paymentHelper.isSupportedOs()
                && !isGooglePayInstalled()
                && paymentHelper.shouldShowInfo();
    }

    private boolean containsGooglePay(List<PaymentType> paymentTypes) {
        for (PaymentType paymentType : paymentTypes) {
            if (isGooglePay(paymentType)) return true;
        }
        return false;
    }

}
