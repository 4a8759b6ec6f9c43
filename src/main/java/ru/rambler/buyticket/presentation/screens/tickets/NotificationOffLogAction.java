package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

/**
 * Stateless logger run when cancelling a notification completes, shared as a single instance.
 */
final class NotificationOffLogAction implements f.c.a_2 {

    private static final NotificationOffLogAction instance = new NotificationOffLogAction();

    private NotificationOffLogAction() {
    }

    public static f.c.a_2 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        Log.d("TAG_DB", "Notification was turned off");
    }
}
