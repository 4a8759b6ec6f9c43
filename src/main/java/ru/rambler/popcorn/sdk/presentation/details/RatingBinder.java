/*
 * Shows a rating with one decimal, using Locale.US so the separator is always a dot; e.g. 7.46
 * displays "7.5", while zero or negative hides the view.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class RatingBinder {

    public void bindRating(double ratingValue, TextView textView) {
        if (ratingValue > 0.0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format(Locale.US, "%.1f", ratingValue));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
