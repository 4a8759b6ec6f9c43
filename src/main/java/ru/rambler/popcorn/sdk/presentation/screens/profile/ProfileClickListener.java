/*
 * On a view tap asks the fragment to show its logout dialog; this listener only opens the dialog,
 * and the dialog's buttons decide what follows.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.view.View;

/** Forwarder for callback method invocations. */
final class ProfileClickListener implements View.OnClickListener {
  private final ProfileFragment fragment;

  private ProfileClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ProfileFragment fragment) {
    return new ProfileClickListener(fragment);
  }

  /**
   * The view argument is ignored, so every attached view opens the same dialog.
   */
  @Override
  public void onClick(View view) {
    fragment.showLogoutDialog();
  }
}
