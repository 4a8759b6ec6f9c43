/*
 * A dialog click listener that finishes the given OrderActivity, whichever button was clicked.
 */
package ru.rambler.buyticket.presentation.screens.main;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

    private final OrderActivity activity;

    private CloseDialogListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    public static DialogInterface.OnClickListener create(OrderActivity activity) {
        return new CloseDialogListener(activity);
    }
}
