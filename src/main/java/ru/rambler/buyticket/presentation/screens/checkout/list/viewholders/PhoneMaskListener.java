/*
 * Receives the mask result for the phone field and passes it to three places, in order: the label
 * callback, the error indicator and the holder's stored value.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.text.TextUtils;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;

final class PhoneMaskListener implements MaskedTextChangedListener.ValueListener {
  private final PhoneCheckoutViewHolder holder;
  private final OnLabelCountListener callback;

  private PhoneMaskListener(PhoneCheckoutViewHolder holder, OnLabelCountListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static MaskedTextChangedListener.ValueListener create(PhoneCheckoutViewHolder holder,
      OnLabelCountListener callback) {
    return new PhoneMaskListener(holder, callback);
  }

  @Override
  public void onTextChanged(boolean done, String extractedValue, String formattedText) {
    // With extracted digits the value is +7 followed by those digits, so the digits 123 give
    // +7123. With no digits it falls back to the field's raw text.
    final String value = TextUtils.isEmpty(extractedValue)
            ? holder.editText.getText().toString()
            : "+7" + extractedValue;
    callback.onLabelCountChanged(value, 1);
    // The error indicator stays on until the mask reports done.
    holder.setErrorIndicator(!done);
    holder.updateValue(value);
  }
}
