/*
 * Handles a dialog button press by asking the fragment's presenter to log out, then calling the
 * fragment's loading methods.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.content.DialogInterface;

/** Forwarder for callback method invocations. */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  private final ProfileFragment fragment;

  private ConfirmDialogListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ProfileFragment fragment) {
    return new ConfirmDialogListener(fragment);
  }

  /**
   * The presenter must be a ProfilePresenter for the cast to hold; showLoading and hideLoading run
   * back to back in this same call, after logout returns.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    ((ProfilePresenter) fragment.getPresenter()).logout();
    fragment.showLoading();
    fragment.hideLoading();
  }
}
