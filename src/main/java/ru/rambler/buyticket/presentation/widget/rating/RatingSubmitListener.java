package ru.rambler.buyticket.presentation.widget.rating;

/** Interface definition for a callback when a rating has been submitted. */
public interface RatingSubmitListener {
  /**
   * Receives the whole-star rating that was submitted.
   */
  void onRatingSubmitted(int rating);
}
