package ru.rambler.buyticket.presentation.screens.checkout;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog; a click dismisses the dialog.
 */
final class CheckoutDialogClickListener implements DialogInterface.OnClickListener {
  private static final CheckoutDialogClickListener INSTANCE = new CheckoutDialogClickListener();

  private CheckoutDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
