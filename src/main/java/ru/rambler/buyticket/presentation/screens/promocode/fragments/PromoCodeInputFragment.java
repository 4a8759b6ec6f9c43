/*
 * Runs the promo-code step. The user applies a typed code, or on a return trip may leave the field
 * empty and finish. Each text change updates the next button's enabled state and its label, which
 * reads done instead of apply when a return trip has empty input. A saved value from the state is
 * restored with an availability note on return trips. On success the activity finishes with a
 * result.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnTextChanged;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.PromoCodePresenter;
import ru.rambler.buyticket.presentation.screens.promocode.view.PromoCodeInputView;
import ru.rambler.kassa.base.BasePresenter;

public class PromoCodeInputFragment extends BasePromoCodeFragment implements PromoCodeInputView {

    @Override
    public BasePresenter createPresenter() {
        return promoCodePresenter();
    }

    @OnTextChanged
    void onInputTextChanged(CharSequence text) {
        if (text.length() == 0) {
            if (getState().getPromocode().isReturnTrip()) {
                setNextEnabled(true);
            } else {
                setNextEnabled(false);
            }
        } else {
            clearInfo();

            inputEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_dark));
            setNextEnabled(true);
        }

        nextButton.setText(getNextButtonText());
    }

    public PromoCodePresenter promoCodePresenter() {
        return MainComponentHolder.getMainComponent().getPromocodeEditViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Next starts disabled. If restoreSavedInput sets text, the bound watcher fires
        // onInputTextChanged, which enables it again.
        setNextEnabled(false);

        restoreSavedInput();
    }

    @Override
    public String getInput() {
        // The input is trimmed, so whitespace-only input counts as empty when the label is chosen.
        return inputEditText.getText().toString().trim();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.title_pay_promocode);
    }

    @Override
    public int getNextButtonText() {
        // The null guards keep this safe before the state is available. For example, a return trip
        // with empty input gives done, and any other case gives apply.
        return getState() != null && getState().getPromocode() != null && getState().getPromocode().isReturnTrip() && getInput().length() == 0 ?
                R.string.done :
                R.string.apply;
    }

    @Override
    public int getHintRes() {
        return R.string.promocode_hint;
    }

    @Override
    public void onNextButtonClicked() {
        ((PromoCodePresenter) getPresenter()).observableTransformer();
    }

    @Override
    public void showValidInput() {
        super.showValidInput();
        getPromoCodeActivity().finishWithResult();
    }

    @Override
    public boolean isInputValid() {
        // Always true, so the Done key always submits through onNextButtonClicked.
        return true;
    }

    private void restoreSavedInput() {
        PromocodeIntention intention = getState();

        // The value restored into the promo field is read from the state's getPhone.
        String savedInput = intention.getPhone();

        if (!TextUtils.isEmpty(savedInput) && intention.getPromocode().isReturnTrip()) {
            inputEditText.setText(savedInput);
            inputEditText.setSelection(savedInput.length());

            setInfoText(getResources().getString(R.string.promocode_available));
        }
    }
}
