/*
 * Handles the OK button of the payment error dialog by passing the stored error to the fragment's
 * PaymentPresenter for a status check.
 */
package ru.rambler.buyticket.presentation.screens.paymentresult;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final PaymentFragment fragment;
    private final Throwable error;

    private ErrorDialogListener(PaymentFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    public static DialogInterface.OnClickListener create(PaymentFragment fragment, Throwable error) {
        return new ErrorDialogListener(fragment, error);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast holds while the fragment's presenter is the PaymentPresenter returned by
        // createPresenter.
        PaymentPresenter presenter = (PaymentPresenter) fragment.getPresenter();
        presenter.checkPaymentStatus(error);
    }
}
