package ru.rambler.buyticket.presentation.screens.tickets;

import android.util.Log;

/**
 * Stateless success logger shared as one instance for scheduled notifications.
 */
final class SavedLogAction implements f.c.a_2 {

    private static final SavedLogAction instance = new SavedLogAction();

    private SavedLogAction() {
    }

    public static f.c.a_2 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        Log.d("TAG_DB", "Saved");
    }
}
