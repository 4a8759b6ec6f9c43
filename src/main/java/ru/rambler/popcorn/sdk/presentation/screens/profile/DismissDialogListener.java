package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.content.DialogInterface;

/** Forwarder for callback method invocations. */
final class DismissDialogListener implements DialogInterface.OnClickListener {
  private static final DismissDialogListener INSTANCE = new DismissDialogListener();

  private DismissDialogListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // the button only dismisses the dialog
  }
}
