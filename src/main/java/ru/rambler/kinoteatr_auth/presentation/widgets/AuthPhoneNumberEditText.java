package ru.rambler.kinoteatr_auth.presentation.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Phone field: tells on each change whether a whole number (country code and 10 digits) is typed.
 */
public class AuthPhoneNumberEditText extends AuthEditText {
    /**
     * The value is 11 digits: a one-digit country code plus 10 digits. For example, "+7 (912)
     * 345-67-89" reduces to 79123456789, which has 11 digits.
     */
    private static final int PHONE_DIGITS = 11;

    public AuthPhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The digits of the typed number, without "+", spaces or brackets. */
    public String getNumericValue() {
        // \\D removes every non-digit, so the length check counts digits only, whatever the
        // formatting.
        return getText().replaceAll("\\D", "");
    }

    public void setOnTextChanged(final Function1<Boolean, Unit> onValidChanged) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every edit, not only when validity flips, so the callback may
                // get the same value many times. Twelve or more digits also gives false.
                onValidChanged.invoke(getNumericValue().length() == PHONE_DIGITS);
            }
        });
    }

    /**
     * Only the inner field is disabled, and this view itself stays enabled.
     */
    public void disable() {
        editText.setEnabled(false);
    }
}
