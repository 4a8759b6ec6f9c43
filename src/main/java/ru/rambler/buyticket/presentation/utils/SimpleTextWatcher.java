/*
 * Turns TextWatcher into one abstract callback: after every edit, subclasses get the whole current
 * text as a String through onTextUpdated, and the before and during hooks do nothing.
 */
package ru.rambler.buyticket.presentation.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports only the text after each change.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextUpdated(String string);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextUpdated(s.toString());
    }
}
