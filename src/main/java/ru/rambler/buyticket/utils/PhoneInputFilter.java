/*
 * Key listener for phone fields that accepts only digits, minus, plus and space, and caps the
 * number at 11 digits.
 */
package ru.rambler.buyticket.utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

public class PhoneInputFilter extends NumberKeyListener {

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    @Override
    protected char[] getAcceptedChars() {
        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '+', ' '};
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Typing exactly "1" as the first character is refused.
        if (dstart == 0 && source.equals("1")) {
            return "";
        }

        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // For insertions the resulting text is rebuilt and its digits are counted. With 11 digits
        // already entered, one more makes 12, so the edit is dropped. Deletions skip this check.
        if (end > start) {
            String destText = dest.toString();
            String modifiedText = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);
            String digitsOnly = modifiedText.replaceAll("\\D+","");
            if (digitsOnly.length() > 11) {
                filtered = "";
            }
        }
        return filtered;
    }
}
