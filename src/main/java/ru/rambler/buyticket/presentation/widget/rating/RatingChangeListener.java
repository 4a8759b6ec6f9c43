package ru.rambler.buyticket.presentation.widget.rating;

/** Interface definition for a callback when a rating has been changed. */
public interface RatingChangeListener {
  /**
   * Receives the current whole-star rating.
   */
  void onRatingChanged(int rating);
}
