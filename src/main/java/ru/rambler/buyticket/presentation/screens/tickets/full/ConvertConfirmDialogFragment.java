/*
 * Asks the user to confirm converting a live ticket and reports a yes back to the fragment set as
 * its target.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ru.rambler.buyticket.R;

public class ConvertConfirmDialogFragment extends DialogFragment {
    /**
     * Used as the fragment-manager tag when the dialog is shown.
     */
    public static final String TAG = ConvertConfirmDialogFragment.class.getSimpleName();

    public static DialogFragment newInstance() {
        return new ConvertConfirmDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The yes handler casts the target fragment to ConvertConfirmListener, so the caller must
        // set a target that implements it. The no button just dismisses the dialog.
        return new AlertDialog.Builder(getActivity(), R.style.BrendDialogTheme).setTitle(R.string.live_ticket_convert_confirm_dialog_title)
                .setMessage(R.string.live_ticket_convert_confirm_dialog_message)
                .setPositiveButton(R.string.yes, (dialogInterface, which) -> ((ConvertConfirmListener) getTargetFragment()).onConvertConfirmed())
                .setNegativeButton(R.string.title_no, (dialogInterface, which) -> dismiss()).create();
    }

    public interface ConvertConfirmListener {
        void onConvertConfirmed();
    }
}
