/*
 * Holds a text field that is checked as an email address on every edit.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;
import ru.rambler.buyticket.presentation.utils.SimpleTextWatcher;
import ru.rambler.buyticket.utils.DisplayUtils;

/**
 * Holder для валидации и отображения текстового поля
 */
public class ValidatedCheckoutViewHolder extends BaseUserInfoCheckoutViewHolder {

    public ValidatedCheckoutViewHolder(View view, final OnLabelCountListener callback) {
        super(view);
        // Each edit reports the text with label code 0, then turns the error indicator on when
        // validate fails, then stores the text through updateValue, including text that failed
        // validation.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String string) {
                callback.onLabelCountChanged(string, 0);
                setErrorIndicator(!validate(string));
                updateValue(string);
            }
        });
    }

    @Override
    protected boolean validate(String string) {
        // Whether the text is valid is decided entirely by DisplayUtils.isValidEmail, with no
        // separate empty check here.
        return DisplayUtils.isValidEmail((CharSequence) string);
    }

    @Override
    protected void showValue(String value) {
        editText.setText(value);
    }
}
