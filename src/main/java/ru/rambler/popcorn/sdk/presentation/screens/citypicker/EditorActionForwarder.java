/*
 * Editor-action listener for the city search box that runs the fragment's search when the
 * keyboard's search action fires.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionForwarder implements TextView.OnEditorActionListener {

    private final CityPickerFragment fragment;

    private EditorActionForwarder(CityPickerFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener forFragment(CityPickerFragment fragment) {
        return new EditorActionForwarder(fragment);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.submitSearch();
            handled = true;
        }

        // Returning true only for the search action consumes it; any other action returns false,
        // so the text view's default handling runs.
        return handled;
    }
}
