/*
 * Logs every rating bar change; in alwaysShow mode a rating at or above minRating opens the store
 * and reports the whole-star rating at once, without waiting for submit.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.util.Log;
import android.widget.RatingBar;

final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
  private final RateStarsDialog dialog;

  private RatingBarChangeListener(RateStarsDialog dialog) {
    this.dialog = dialog;
  }

  public static RatingBar.OnRatingBarChangeListener create(RateStarsDialog dialog) {
    return new RatingBarChangeListener(dialog);
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    Log.d(RateStarsDialog.TAG, "Rating changed : " + rating);

    // fromUser is not checked, so programmatic changes count too; with minRating 4, 4.0 or 4.5
    // opens the store and 3.5 does not.
    if (dialog.alwaysShow && rating >= dialog.minRating) {
      dialog.openStore();
      if (dialog.changeListener != null) {
        dialog.changeListener.onRatingChanged((int) ratingBar.getRating());
      }
    }
  }
}
