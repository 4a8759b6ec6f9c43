/*
 * When the rating dialog is cancelled rather than dismissed by a button, stretches the wait before
 * it appears again and records a cancel event.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.content.DialogInterface;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.AnalyticsAction;

final class CancelListener implements DialogInterface.OnCancelListener {
  private final RateStarsDialog dialog;

  private CancelListener(RateStarsDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnCancelListener create(RateStarsDialog dialog) {
    return new CancelListener(dialog);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // showIfNeeded multiplies a day by this coefficient, so from now on it waits more than 5 days
    // after the stored time instead of the default 1.
    dialog.preferences.putLong("RATE_STARS_DIALOG_SHOWING_PERIOD_COEFFICIENT", 5);
    Analytics.trackAction("\u041e\u0446\u0435\u043d\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f", AnalyticsAction.RATE_VALUE_CANCEL);
  }
}
