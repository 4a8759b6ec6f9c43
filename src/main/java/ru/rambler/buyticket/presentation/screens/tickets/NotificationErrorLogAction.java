/*
 * Shared, stateless error callback used when turning off a ticket notification: it casts its
 * argument to Throwable and logs the message under TAG_DB, and a null message prints as "null".
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

final class NotificationErrorLogAction implements rx.functions.Action1 {

    private static final NotificationErrorLogAction instance = new NotificationErrorLogAction();

    private NotificationErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Log.d("TAG_DB", String.valueOf(((Throwable) throwable).getMessage()));
    }
}
