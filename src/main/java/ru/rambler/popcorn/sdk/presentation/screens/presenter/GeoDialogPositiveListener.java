/*
 * Dialog button listener that runs the splash fragment's geo permission step when clicked. The
 * splash geo dialog attaches it to its "later" negative button.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.content.DialogInterface;

final class GeoDialogPositiveListener implements DialogInterface.OnClickListener {
  private final SplashFragment fragment;

  private GeoDialogPositiveListener(SplashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(SplashFragment fragment) {
    return new GeoDialogPositiveListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.requestGeoPermission();
  }
}
