/*
 * Click listener for a snackbar action that passes both the clicked view and the snackbar itself
 * to the splash fragment. The fragment can then remove its dismiss callback from that exact
 * snackbar.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.support.design.widget.Snackbar;
import android.view.View;

final class SnackbarActionListener implements View.OnClickListener {
  private final SplashFragment fragment;
  private final Snackbar snackbar;

  private SnackbarActionListener(SplashFragment fragment, Snackbar snackbar) {
    this.fragment = fragment;
    this.snackbar = snackbar;
  }

  public static View.OnClickListener create(SplashFragment fragment, Snackbar snackbar) {
    return new SnackbarActionListener(fragment, snackbar);
  }

  @Override
  public void onClick(View view) {
    fragment.onSnackbarAction(snackbar, view);
  }
}
