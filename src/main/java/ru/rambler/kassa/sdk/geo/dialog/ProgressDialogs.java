package ru.rambler.kassa.sdk.geo.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import ru.rambler.kassa.sdk.R;

/** The wait shown while the position is found, and the snackbar shown when that fails. */
public class ProgressDialogs {
    public static ProgressDialog show(Context context) {
        // No title, an indeterminate wheel, and the user can cancel the wait.
        return ProgressDialog.show(context, null, context.getString(R.string.geolocation_gps), true, true);
    }

    public static Snackbar createSnackbar(View root) {
        // Long duration; the caller still has to call show() on it.
        return Snackbar.make(root, R.string.error_loading, Snackbar.LENGTH_LONG);
    }
}
