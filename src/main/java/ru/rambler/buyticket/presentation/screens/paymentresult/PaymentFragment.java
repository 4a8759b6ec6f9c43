/*
 * Shows the payment result screen and reports errors in a modal dialog. The dialog's OK button
 * hands the error to PaymentPresenter.checkPaymentStatus through ErrorDialogListener. The
 * presenter comes from the component's getConcessionsViewModel, and the dialog field keeps a
 * single error dialog at a time.
 */
package ru.rambler.buyticket.presentation.screens.paymentresult;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.presentation.screens.payment.BasePaymentFragment;
import ru.rambler.kassa.base.BasePresenter;

public class PaymentFragment extends BasePaymentFragment implements PaymentView2 {

    private AlertDialog dialog;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter3();
    }

    public PaymentPresenter getPresenter3() {
        return getComponent().getConcessionsViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the unbinder in the inherited field.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // A new dialog is built only when none exists or the last one is no longer showing. Errors
        // that arrive while a dialog is open get only the base class handling.
        boolean canSetContent = dialog == null;
        if (canSetContent || !dialog.isShowing()) {
            String errorMessage;
            // API errors show their own error message; other errors use the exception's localized
            // message.
            if (throwable instanceof ApiException) {
                errorMessage = ((ApiException) throwable).getErrorMessage();
            } else {
                errorMessage = throwable.getLocalizedMessage();
            }
            // The dialog cannot be canceled, so the OK button, which always starts the status
            // check, is the only way out.
            dialog = new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                    .setMessage(errorMessage)
                    .setPositiveButton(getString(R.string.title_ok), ErrorDialogListener.create(this, throwable)
                    )
                    .setCancelable(false)
                    .create();
            dialog.show();
        }
    }
}
