/*
 * Holds a phone field. Input is limited to digits and phone symbols and shaped by a mask with a
 * fixed +7 prefix, and PhoneMaskListener reports each masked result back to this holder. One mask
 * watcher serves as both text listener and focus listener.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;
import ru.rambler.buyticket.utils.DisplayUtils;

/**
 * Holder для валидации и отображения телефона
 */
public class PhoneCheckoutViewHolder extends BaseUserInfoCheckoutViewHolder {
    private MaskedTextChangedListener phoneMaskWatcher;

    public PhoneCheckoutViewHolder(View view, final OnLabelCountListener callback) {
        super(view);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only these characters are accepted, so the mask receives digits plus separators it can
        // drop.
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890+-() "));
        // The bracketed groups are the ten digits the mask extracts. PhoneMaskListener receives
        // the done flag, those digits and the formatted text.
        phoneMaskWatcher = new MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", editText,
                PhoneMaskListener.create(this, callback));
        editText.addTextChangedListener(phoneMaskWatcher);
        editText.setOnFocusChangeListener(phoneMaskWatcher);
    }

    @Override
    protected boolean validate(String string) {
        return DisplayUtils.isValidFullPhone(string);
    }

    @Override
    protected void showValue(String value) {
        boolean valueIsEmpty = TextUtils.isEmpty(value);
        // For an empty value the watcher is detached before setText and reattached after it, so
        // clearing the field does not run the mask or its listener. Non-empty values pass through
        // the mask as usual.
        if (valueIsEmpty) {
            editText.removeTextChangedListener(phoneMaskWatcher);
            editText.setOnFocusChangeListener(null);
        }

        editText.setText(value);

        if (valueIsEmpty) {
            editText.addTextChangedListener(phoneMaskWatcher);
            editText.setOnFocusChangeListener(phoneMaskWatcher);
        }

    }
}
