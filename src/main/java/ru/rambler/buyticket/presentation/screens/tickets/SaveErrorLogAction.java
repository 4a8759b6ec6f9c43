/*
 * Shared, stateless error callback for scheduling a ticket notification; it ignores the error it
 * receives and logs only a fixed text under TAG_DB.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

final class SaveErrorLogAction implements rx.functions.Action1 {

    private static final SaveErrorLogAction instance = new SaveErrorLogAction();

    private SaveErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        Log.d("TAG_DB", "Saving error");
    }
}
