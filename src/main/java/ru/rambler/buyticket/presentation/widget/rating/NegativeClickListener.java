/*
 * Handles the rating dialog's neutral button with the same effects as cancelling: a showing-period
 * coefficient of 5 days and a tracked cancel action.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.content.DialogInterface;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;

final class NegativeClickListener implements DialogInterface.OnClickListener {
  private final RateStarsDialog dialog;

  private NegativeClickListener(RateStarsDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener create(RateStarsDialog dialog) {
    return new NegativeClickListener(dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // A button press dismisses rather than cancels, so CancelListener does not also run; this
    // listener writes the same coefficient itself.
    dialog.preferences.putLong("RATE_STARS_DIALOG_SHOWING_PERIOD_COEFFICIENT", 5);
    Analytics.trackAction("\u041e\u0446\u0435\u043d\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f", AnalyticsAction.RATE_VALUE_CANCEL);
  }
}
