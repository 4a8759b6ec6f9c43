/*
 * Turns any click on a dialog button into dismissing the given PromoMoreDetailsDialogFragment. The
 * positive button can then take a listener without an anonymous class.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private final PromoMoreDetailsDialogFragment dialogFragment;

  private DismissClickListener(
      PromoMoreDetailsDialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  public static DialogInterface.OnClickListener create(PromoMoreDetailsDialogFragment dialogFragment) {
    return new DismissClickListener(dialogFragment);
  }

  /**
   * The dialog and the button index are ignored, so every click dismisses.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    dialogFragment.dismiss();
  }
}
