/*
 * Runs the SMS-code step. The input takes digits and is capped at four characters. Typing the
 * fourth character disables next and submits at once through the CodeSubmitPresenter from the main
 * component. The title is the code held in the flow state, and a successful check finishes the
 * activity with a result.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import butterknife.OnTextChanged;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.promocode.presenters.CodeSubmitPresenter;
import ru.rambler.buyticket.presentation.screens.promocode.view.SmsCodeInputView;
import ru.rambler.kassa.base.BasePresenter;

public class SmsCodeInputFragment extends BasePromoCodeFragment implements SmsCodeInputView {

    @Override
    public BasePresenter createPresenter() {
        return smsCodePresenter();
    }

    @OnTextChanged
    void onInputTextChanged(CharSequence text) {
        // Every edit clears the info line, including the tip shown on creation, and resets the
        // error colour. Reaching length 4 disables next before submitting, so it cannot be pressed
        // again while the request runs.
        boolean isComplete = isCodeComplete(text);
        clearInfo();

        inputEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_dark));

        if (isComplete) {
            setNextEnabled(false);
            onNextButtonClicked();
        }
    }

    public CodeSubmitPresenter smsCodePresenter() {
        return MainComponentHolder.getMainComponent().getPromocodeListViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // With the length capped at 4, complete means the field is full; setFilters replaces any
        // existing filters.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        setInfoText(getResources().getString(R.string.sms_will_be_sent_tip));
    }

    @Override
    public void onNextButtonClicked() {
        ((CodeSubmitPresenter) getPresenter()).observableTransformer();
    }

    @Override
    public void showValidInput() {
        super.showValidInput();
        getPromoCodeActivity().finishWithResult();
    }

    @Override
    public String getTitle() {
        // The toolbar title shows the code held in the flow state.
        return getState().getCode();
    }

    @Override
    public String getInput() {
        return inputEditText.getText().toString();
    }

    @Override
    public int getHintRes() {
        return R.string.hint_sms_code;
    }

    @Override
    public int getNextButtonText() {
        return R.string.done;
    }

    @Override
    protected boolean isInputValid() {
        // Used for the Done key, so it submits only a full four-character code.
        return isCodeComplete(getInput());
    }

    private boolean isCodeComplete(CharSequence text) {
        return text.length() == 4;
    }
}
