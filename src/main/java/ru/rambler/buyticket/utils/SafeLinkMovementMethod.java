/*
 * Link-aware touch handling for TextViews that logs and absorbs exceptions thrown by the standard
 * handling.
 */
package ru.rambler.buyticket.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method that swallows exceptions thrown while handling touch events.
 */

public class SafeLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        try {
            // On failure the stack trace is printed and true is returned, so the event counts as
            // handled. Otherwise the parent's own result is passed through.
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return true;
    }
}
