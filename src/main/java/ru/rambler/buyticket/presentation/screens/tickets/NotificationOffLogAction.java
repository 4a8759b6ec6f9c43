/*
 * Shared, stateless completion callback that writes a fixed debug line under TAG_DB once a ticket
 * notification is cancelled; getInstance always returns the same instance.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

final class NotificationOffLogAction implements rx.functions.Action0 {

    private static final NotificationOffLogAction instance = new NotificationOffLogAction();

    private NotificationOffLogAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        Log.d("TAG_DB", "Notification was turned off");
    }
}
