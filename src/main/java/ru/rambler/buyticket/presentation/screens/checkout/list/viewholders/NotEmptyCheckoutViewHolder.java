/*
 * Holds a user-info text field that must not be empty and checks it on every text change.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.text.TextUtils;
import android.view.View;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;
import ru.rambler.buyticket.presentation.utils.SimpleTextWatcher;

/**
 * Holder для валидации и отображения текстового поля, которое не может быть пустым
 */
public class NotEmptyCheckoutViewHolder extends BaseUserInfoCheckoutViewHolder {

    public NotEmptyCheckoutViewHolder(View view, final OnLabelCountListener callback) {
        super(view);
        // Each edit reports the text with label code 2, then turns the error indicator on when
        // validate fails, then stores the text through updateValue, including text that failed
        // validation.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String string) {
                callback.onLabelCountChanged(string, 2);
                setErrorIndicator(!validate(string));
                updateValue(string);
            }
        });
    }

    @Override
    protected boolean validate(String string) {
        // Null and a zero-length string fail. Any other string passes, even one made only of
        // spaces.
        return !TextUtils.isEmpty(string);
    }

    @Override
    protected void showValue(String value) {
        editText.setText(value);
    }
}
