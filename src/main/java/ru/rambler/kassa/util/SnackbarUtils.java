/*
 * Thin wrappers over Snackbar.make, one taking text and one taking a string resource id. The
 * caller still has to call show on the returned Snackbar.
 */
package ru.rambler.kassa.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/** Snackbars of the SDK's screens. */
public class SnackbarUtils {
    public static Snackbar makeSnackbar(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    public static Snackbar makeSnackbar(View view, int textId, int duration) {
        return Snackbar.make(view, textId, duration);
    }
}
