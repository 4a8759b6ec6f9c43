/*
 * Asks the user to confirm removing one bonus card and reports a Yes answer to a listener. The
 * factory puts the card id and list position into the fragment arguments and the listener into a
 * plain field. onCreate reads the arguments back into fields, and onCreateDialog builds an
 * AlertDialog whose Yes button hands the id and position to the listener. The listener is not part
 * of the arguments, so a re-created instance has no listener until setCallback is called again,
 * and Yes then does nothing.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import ru.rambler.popcorn.sdk.R;

public final class BonusCardRemoveDialog extends DialogFragment {

    /**
     * Receives the id and list position of the card whose removal the user confirmed.
     */
    public interface BonusCardRemoveListener {
        void onRemoveConfirmed(String bonusCardId, int cardPosition);
    }

    public static final class BonusCardRemoveDialogFactory {
        /**
         * Fails fast on a null id or listener; the position is stored as given, with no range
         * check.
         */
        public final BonusCardRemoveDialog newInstance(String bonusCardId, int cardPosition, BonusCardRemoveListener callBack) {
            Intrinsics.checkParameterIsNotNull(bonusCardId, "bonusCardId");
            Intrinsics.checkParameterIsNotNull(callBack, "callBack");

            BonusCardRemoveDialog dialog = new BonusCardRemoveDialog();
            Bundle bundle = new Bundle();
            bundle.putString("CARD_ID", bonusCardId);
            bundle.putInt("CARD_POSITION", cardPosition);
            // Fragment arguments stay with the fragment when the framework re-creates it, unlike
            // the listener set on the next line.
            dialog.setArguments(bundle);
            dialog.setCallback(callBack);
            return dialog;
        }

        private BonusCardRemoveDialogFactory() {
        }

    }

    /**
     * The factory's constructor is private, so this shared instance is the only way to reach
     * newInstance.
     */
    public static final BonusCardRemoveDialogFactory companion = new BonusCardRemoveDialogFactory();
    private String bonusCardId;
    /**
     * Boxed so that null can mean the arguments were never read; the Yes handler checks for that.
     */
    private Integer cardPosition;
    private BonusCardRemoveListener callback;
    private HashMap viewCache;

    public BonusCardRemoveDialog() {
    }

    public final String getBonusCardId() {
        return this.bonusCardId;
    }

    public final Integer getCardPosition() {
        return this.cardPosition;
    }

    public final void setCallback(BonusCardRemoveListener callback) {
        this.callback = callback;
    }

    public final BonusCardRemoveListener getCallback() {
        return this.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.bonusCardId = arguments.getString("CARD_ID");
            // getInt yields 0 when the key is absent, so a missing position becomes 0 rather than
            // null.
            this.cardPosition = Integer.valueOf(arguments.getInt("CARD_POSITION"));
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        // getContext is null when the fragment is not attached; the dialog cannot be built then,
        // so this throws.
        if(context == null) {
            Intrinsics.throwNpe();
        }

        AlertDialog dialog = (new AlertDialog.Builder(context, R.style.BrendDialogTheme)).setMessage(R.string.bonus_card_remove_confirm_dialog_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                String cardId = BonusCardRemoveDialog.this.getBonusCardId();
                Integer position = BonusCardRemoveDialog.this.getCardPosition();
                // If onCreate found no arguments, both values are null and Yes reports nothing.
                // The dialog still closes, because AlertDialog buttons dismiss it.
                if(cardId != null && position != null) {
                    BonusCardRemoveListener listener = BonusCardRemoveDialog.this.getCallback();
                    if(listener != null) {
                        listener.onRemoveConfirmed(cardId, position.intValue());
                    }
                }

            }
        }).setNegativeButton(R.string.title_no, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                BonusCardRemoveDialog.this.dismiss();
            }
        }).create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont…                .create()");
        return dialog;
    }


    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
