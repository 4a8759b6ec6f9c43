package ru.rambler.popcorn.sdk.data.location.city;

import android.support.design.widget.Snackbar;
import android.view.View;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.kassa.util.SnackbarUtils;

/**
 * A logic helper for showing snackbars
 */
public class SnackbarHelper {

    /**
     * Show a no connection snackbar
     * @param container a snackbar container view
     * @return a created snackbar
     */
    public static Snackbar showNoConnectionSnackbar(View container) {
        // Indefinite length keeps the snackbar until it is dismissed.
        return showSnackbar(container, R.string.geo_no_connection, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Show a snackbar
     * @param container a snackbar container view
     * @param stringId a snackbar text resource id
     * @param type a snackbar length type
     * @return a created snackbar
     */
    public static Snackbar showSnackbar(View container, int stringId, int type) {
        // Despite the name, this method only builds the snackbar; the caller decides when to show
        // it.
        Snackbar snackbar = SnackbarUtils.makeSnackbar(container, container.getContext().getString(stringId), type);
        return snackbar;
    }

    /**
     * Show a snackbar
     * @param container a snackbar container view
     * @param message a snackbar text
     * @param type a snackbar length type
     * @return a created snackbar
     */
    public static Snackbar showSnackbar(View container, String message, int type) {
        Snackbar snackbar = SnackbarUtils.makeSnackbar(container, message, type);
        return snackbar;
    }
}
