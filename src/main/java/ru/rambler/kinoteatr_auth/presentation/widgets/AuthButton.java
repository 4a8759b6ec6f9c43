package ru.rambler.kinoteatr_auth.presentation.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button of the sign-in screens whose click runs a Kotlin function.
 */
public class AuthButton extends AppCompatButton {
    public AuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload is for Kotlin functions. It wraps the function in a plain click listener,
     * drops the clicked view and ignores the function's result.
     */
    public void setOnClickListener(final Function0<Unit> listener) {
        setOnClickListener(v -> listener.invoke());
    }
}
