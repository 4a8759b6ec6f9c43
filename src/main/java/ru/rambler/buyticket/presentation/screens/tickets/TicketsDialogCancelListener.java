package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.DialogInterface;

/**
 * Despite being a click listener, this routes the button press to the fragment's onCancel rather
 * than onClick.
 */
final class TicketsDialogCancelListener implements DialogInterface.OnClickListener {

    private final TicketsFragment fragment;

    private TicketsDialogCancelListener(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(TicketsFragment fragment) {
        return new TicketsDialogCancelListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is passed on, so onCancel can tell which button dismissed the dialog.
        fragment.onCancel(dialog, which);
    }
}
