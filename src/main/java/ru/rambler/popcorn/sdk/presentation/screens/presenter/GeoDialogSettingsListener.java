/*
 * Dialog button listener for the splash geo dialog's settings button. It tells the fragment's
 * presenter that the location dialog was accepted, which opens the app settings. The cast needs
 * that presenter to be a SplashPresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.content.DialogInterface;

final class GeoDialogSettingsListener implements DialogInterface.OnClickListener {
  private final SplashFragment fragment;

  private GeoDialogSettingsListener(SplashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(SplashFragment fragment) {
    return new GeoDialogSettingsListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ((SplashPresenter) fragment.getPresenter()).onLocationDialogAccepted();
  }
}
