/*
 * Runs the phone-number step. It formats and filters the typed number and enables sending only for
 * a complete valid phone. The field is prefilled from the flow state, or with a country prefix
 * otherwise. The next button hands off to the presenter, which drives the rest through
 * PhoneNumberView: the resend countdown on the button, the remaining-attempts message, and a flag
 * that makes edits skip validation and blocks the Done key. On success the activity switches to
 * the SMS-code input.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.SmsCodePresenter;
import ru.rambler.buyticket.presentation.screens.promocode.view.PhoneNumberView;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.PhoneInputFilter;
import ru.rambler.kassa.base.BasePresenter;

public class PhoneNumberInputFragment extends BasePromoCodeFragment implements PhoneNumberView {

    // While set, text edits neither revalidate the input nor enable sending
    private boolean suppressTextChanges = false;

    @Override
    public BasePresenter createPresenter() {
        return phoneNumberPresenter();
    }

    public SmsCodePresenter phoneNumberPresenter() {
        return MainComponentHolder.getMainComponent().getPromocodeViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each edit is revalidated unless suppressed. Next is enabled only for a full valid
            // phone, any info or error text is cleared, and the red colour set by showError is
            // replaced.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!suppressTextChanges) {
                    boolean valid = DisplayUtils.isValidFullPhone(String.valueOf(s));
                    setNextEnabled(valid);
                    clearInfo();

                    inputEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_dark));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setRawInputType selects the phone keypad without changing how the text is shown;
        // setFilters replaces any existing filters.
        inputEditText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        inputEditText.setFilters(new InputFilter[]{new PhoneInputFilter()});

        // A saved code from the state takes priority over the prefix. Because the watcher is
        // already registered, setText here also sets the next button's state for the prefilled
        // text.
        String prefilled = getState().getCode();
        if (!TextUtils.isEmpty(prefilled)) {
            inputEditText.setText(prefilled);
        } else {
            inputEditText.setText("+7");
        }

        // Moves the cursor to the end so typing continues after the prefix or saved number.
        inputEditText.setSelection(inputEditText.getText().length());
    }

    @Override
    public void showValidInput() {
        super.showValidInput();

        ((PromocodeActivity) getActivity()).showSmsCodeInput();
    }

    @Override
    public void onNextButtonClicked() {
        ((SmsCodePresenter) getPresenter()).observableTransformer();
    }

    @Override
    public String getInput() {
        return inputEditText.getText().toString();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.title_phone_number);
    }

    @Override
    public int getNextButtonText() {
        return R.string.send;
    }

    @Override
    public int getHintRes() {
        return R.string.hint_phone_number;
    }

    @Override
    public boolean isInputValid() {
        // The Done key submits only for a complete phone while text changes are not suppressed.
        return DisplayUtils.isValidFullPhone(getInput()) && !suppressTextChanges;
    }

    @Override
    public void setAttemptsInfoVisible(boolean visible) {
        if (visible) {
            // The count serves both as the plural selector and as the format argument. For
            // example, 2 picks the plural form for 2 and inserts 2.
            int attemptsLeft = getState().getAttemptsLeft();
            setInfoText(getResources().getQuantityString(R.plurals.plurals_number_of_phone_verification_attempts, attemptsLeft, attemptsLeft));
        } else {
            clearInfo();
        }
    }

    @Override
    public void showResendTimer(long timeMillis) {
        // The null check allows presenter calls after unbinding. The label is the send text, a
        // space, then the sec format filled with the formatted seconds; the black text marks the
        // countdown.
        if (nextButton != null) {
            nextButton.setText(getString(getNextButtonText())
                    .concat(" ")
                    .concat(String.format(getResources().getString(R.string.sec), DateFormatUtils.formatSeconds(timeMillis))));
            nextButton.setTextColor(ContextCompat.getColor(nextButton.getContext(), R.color.black));
        }
    }

    @Override
    public void resetNextButton() {
        if (nextButton != null) {
            // Restores the plain send label and the white text colour that showResendTimer
            // changed.
            nextButton.setText(getNextButtonText());
            nextButton.setTextColor(ContextCompat.getColor(nextButton.getContext(), R.color.white));
        }
    }

    @Override
    public void setSuppressTextChanges(boolean suppressTextChanges) {
        this.suppressTextChanges = suppressTextChanges;
    }
}
