/*
 * Two small helpers. One attaches a text watcher that forwards each finished edit of an EditText
 * to a callback as a String, and the other tints a drawable with a colour looked up from
 * resources.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ExtensionsKt {

    public static final void addAfterTextChangedListener(EditText $receiver,
                                                         final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> afterTextChanged) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(afterTextChanged, "afterTextChanged");
        $receiver.addTextChangedListener((TextWatcher)(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // String.valueOf on a null Editable yields the text "null" rather than null, so
                // the callback always receives a non-null String.
                String text = String.valueOf(s);
                afterTextChanged.invoke(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }));
    }

    public static final void tintWithColorRes(Drawable drawable, Context context, int color) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drawable, "$receiver");
        // A null context makes the call a no-op and leaves the drawable untinted. The color
        // argument is a resource id, which is resolved to a colour before it is applied in
        // SRC_ATOP mode.
        if (context != null) {
            int actualColor = android.support.v4.content.ContextCompat.getColor(context, color);
            drawable.setColorFilter(actualColor, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
