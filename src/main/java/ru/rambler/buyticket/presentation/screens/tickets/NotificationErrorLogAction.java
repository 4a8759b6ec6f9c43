package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

/**
 * Logs the failure message from cancelling a notification; a null message prints as "null".
 */
final class NotificationErrorLogAction implements f.c.b_2 {

    private static final NotificationErrorLogAction instance = new NotificationErrorLogAction();

    private NotificationErrorLogAction() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Log.d("TAG_DB", String.valueOf(((Throwable) throwable).getMessage()));
    }
}
