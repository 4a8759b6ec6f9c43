/*
 * Set on the shown dialog's positive button in place of its default dismiss, so each press runs
 * submit, which decides whether to close.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
  private final RateStarsDialog dialog;

  private SubmitClickListener(RateStarsDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(RateStarsDialog dialog) {
    return new SubmitClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.submit();
  }
}
