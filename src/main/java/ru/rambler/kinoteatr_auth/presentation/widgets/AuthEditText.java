package ru.rambler.kinoteatr_auth.presentation.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.rambler.kinoteatr_auth.R;

/**
 * Input field of the sign-in screens with a line under it for an error or success message. The
 * field takes the input attributes (hint, inputType, imeOptions) given to this view.
 */
public class AuthEditText extends LinearLayout {
    /**
     * The field is protected so that subclasses can act on the inner field directly, as the phone
     * field does to disable it.
     */
    protected final EditText editText;
    private final TextView stateText;
    private Function0<Unit> onDone;

    public AuthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inner field gets the same attrs, which is how hint, inputType and imeOptions reach
        // it. It also receives every other attribute, which the next lines override where needed.
        editText = new AppCompatEditText(context, attrs);
        // The fragments save the texts themselves; the field must not share this view's id.
        editText.setId(NO_ID);
        // A hidden field hides this view; the field inside stays shown.
        editText.setVisibility(VISIBLE);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is consumed, and only while a listener is set. Every other
            // action returns false, so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE && onDone != null) {
                onDone.invoke();
                return true;
            }
            return false;
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stateText = new TextView(context);
        // The state line starts GONE, so it takes no height until a state is shown.
        stateText.setVisibility(GONE);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * An empty field gives an empty string.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void clear() {
        editText.setText("");
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnDoneListener(Function0<Unit> listener) {
        onDone = listener;
    }

    /** Shows the password as dots again. */
    public void hidePasswordToggle() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void setErrorState(String message) {
        showState(message, R.color.auth_error);
    }

    public void setSuccessState(String message) {
        showState(message, R.color.auth_success);
    }

    /**
     * This hides the message line only and leaves the typed text as it is.
     */
    public void resetState() {
        stateText.setText("");
        stateText.setVisibility(GONE);
    }

    /**
     * An empty or null message hides the line, while the colour is still applied for the next
     * message.
     */
    private void showState(String message, int colorRes) {
        stateText.setText(message);
        stateText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        stateText.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
