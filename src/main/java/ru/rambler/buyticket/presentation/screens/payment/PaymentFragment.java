/*
 * Native payment screen. It takes PaymentFlowPresenter from the activity's payment component and
 * replaces the base loading view with a modal, non-cancelable ProgressDialog. hideContent opens
 * the dialog, and showContent, showEmpty, showError and close dismiss it. Google Pay errors with
 * codes 1 to 3 get their own error texts.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.utils.pay.google.GooglePayException;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.kassa.base.BasePresenter;

public class PaymentFragment extends BasePaymentFragment
        implements PaymentView2 {

    private ProgressDialog progressDialog;

    @Override
    public BasePresenter createPresenter() {
        // getComponent casts the host to PaymentActivity, so this fragment works only inside that
        // activity. Whether each call returns a new presenter depends on the component.
        return getPresenter();
    }

    public PaymentFlowPresenter getPresenter() {
        return getComponent().getPaymentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void hideContent() {
        super.hideContent();
        // A dialog already on screen is reused, and no dialog is opened while the presenter
        // reports the device offline.
        if (progressDialog == null || !progressDialog.isShowing()) {
            if (getPresenter().isOnline()) {
                progressDialog = new ProgressDialog(getContext(), R.style.BrendDialogTheme);
                progressDialog.setMessage(getString(R.string.pending_message));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        close();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        close();
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // The retry button is hidden for every error. Codes outside 1 to 3, and errors that are
        // not GooglePayException, keep whatever super.showError displayed.
        hideRetryButton();
        if (error instanceof GooglePayException) {
            switch (((GooglePayException) error).getErrorCode()) {
                case 1:
                    showErrorText(getString(R.string.unsupported_version_android_pay));
                    break;
                case 2:
                    showErrorText(getString(R.string.added_payment_card_android_pay));
                    break;
                case 3:
                    showErrorText(getString(R.string.spending_limit_exceeded));
                    break;
                default:
                    break;
            }
        }
        close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        UiHelper.setActivityTitleRes(getActivity(), R.string.sp_title_pay);
    }

    @Override
    public boolean shouldShowLoading() {
        // Turns off the base loading view, because the progress dialog takes its place.
        return false;
    }

    @Override
    public void close() {
        // The field still holds the dialog after dismissal, so hideContent checks isShowing as
        // well as null before opening a new one.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }
}
