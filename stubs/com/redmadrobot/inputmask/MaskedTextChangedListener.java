// Stand-in for input-mask-android (com.redmadrobot.inputmask, 4.x API), which no registry serves: formats the field by the mask and extracts the value.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Mask syntax as in the library: {@code [0]} digit, {@code [9]} optional digit, {@code [A]} letter,
 * {@code [a]} optional letter, {@code [_]} letter or digit, {@code [-]} optional one; text in
 * {@code {}} is fixed and goes into the extracted value; other text is fixed and does not.
 * For example "+7 ([000]) [000]-[00]-[00]" turns "9161234567" into "+7 (916) 123-45-67" and
 * extracts "9161234567".
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private static final char FIXED = 0;
    private static final char FIXED_EXTRACTED = 1;

    private final StringBuilder stateChars = new StringBuilder();
    private final StringBuilder stateKinds = new StringBuilder();
    private final EditText field;
    private final ValueListener valueListener;
    private String afterText = "";
    private int caretPosition;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.field = field;
        this.valueListener = valueListener;
        boolean inValue = false;
        boolean inExtracted = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '\\' && i + 1 < format.length()) {
                addState(format.charAt(++i), inExtracted ? FIXED_EXTRACTED : FIXED);
            } else if (c == '[' || c == ']') {
                // Brackets and braces are taken as found; the library throws FormatError on an
                // unbalanced or misplaced one.
                inValue = c == '[';
            } else if (c == '{' || c == '}') {
                inExtracted = c == '{';
            } else {
                addState(c, inValue ? c : inExtracted ? FIXED_EXTRACTED : FIXED);
            }
        }
    }

    private void addState(char c, char kind) {
        stateChars.append(c);
        stateKinds.append(kind);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int cursorPosition, int before, int count) {
        boolean deletion = before > 0 && count == 0;
        Result result = apply(text.toString(), deletion ? cursorPosition : cursorPosition + count, !deletion);
        afterText = result.formatted;
        caretPosition = deletion ? cursorPosition : result.caret;
        if (valueListener != null) {
            valueListener.onTextChanged(result.complete, result.extracted, afterText);
        }
    }

    @Override
    public void afterTextChanged(Editable edit) {
        field.removeTextChangedListener(this);
        edit.replace(0, edit.length(), afterText);
        field.setSelection(Math.min(caretPosition, field.length()));
        field.addTextChangedListener(this);
    }

    /** On focus the fixed start of the mask is filled in, as with the library's autocomplete. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            String text = field.getText().toString();
            Result result = apply(text, text.length(), true);
            field.setText(result.formatted);
            field.setSelection(Math.min(result.caret, field.length()));
            if (valueListener != null) {
                valueListener.onTextChanged(result.complete, result.extracted, result.formatted);
            }
        }
    }

    /**
     * Walks the mask over the text: fixed characters are kept or inserted, value characters are
     * taken when they fit and dropped when not. With autocomplete, fixed characters after the end
     * of the text are added up to the next value place.
     */
    private Result apply(String text, int caret, boolean autocomplete) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int state = 0;
        int i = 0;
        int newCaret = 0;
        while (state < stateKinds.length()) {
            char kind = stateKinds.charAt(state);
            char own = stateChars.charAt(state);
            if (kind == FIXED || kind == FIXED_EXTRACTED) {
                if (i < text.length()) {
                    if (text.charAt(i) == own) {
                        i++;
                    }
                } else if (!autocomplete) {
                    break;
                }
                formatted.append(own);
                if (kind == FIXED_EXTRACTED) {
                    extracted.append(own);
                }
                state++;
            } else {
                if (i >= text.length()) {
                    break;
                }
                char c = text.charAt(i);
                if (accepts(kind, c)) {
                    formatted.append(c);
                    extracted.append(c);
                    state++;
                    i++;
                } else if (isOptional(kind)) {
                    state++;
                } else {
                    i++;
                }
            }
            if (i <= caret) {
                newCaret = formatted.length();
            }
        }
        boolean complete = true;
        for (int s = state; s < stateKinds.length(); s++) {
            char kind = stateKinds.charAt(s);
            if (kind == '0' || kind == 'A' || kind == '_') {
                complete = false;
            }
        }
        return new Result(formatted.toString(), extracted.toString(), newCaret, complete);
    }

    private static boolean accepts(char kind, char c) {
        switch (kind) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                // Besides _ and -, any other character in brackets lands here; the library gives
                // the ellipsis and custom notations their own meaning.
                return Character.isLetterOrDigit(c);
        }
    }

    private static boolean isOptional(char kind) {
        return kind == '9' || kind == 'a' || kind == '-';
    }

    private static final class Result {
        final String formatted;
        final String extracted;
        final int caret;
        final boolean complete;

        Result(String formatted, String extracted, int caret, boolean complete) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.caret = caret;
            this.complete = complete;
        }
    }
}
