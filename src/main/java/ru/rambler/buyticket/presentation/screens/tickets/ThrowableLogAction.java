/*
 * Shared, stateless error callback for checking whether a ticket needs a notification; it logs the
 * Throwable's message under TAG_DB, and a null message prints as "null".
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

final class ThrowableLogAction implements rx.functions.Action1 {

    private static final ThrowableLogAction instance = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Log.d("TAG_DB", String.valueOf(((Throwable) throwable).getMessage()));
    }
}
