/*
 * Shared, stateless callback that runs when scheduling a ticket notification completes; it writes
 * a fixed line under TAG_DB.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

final class SavedLogAction implements rx.functions.Action0 {

    private static final SavedLogAction instance = new SavedLogAction();

    private SavedLogAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        Log.d("TAG_DB", "Saved");
    }
}
