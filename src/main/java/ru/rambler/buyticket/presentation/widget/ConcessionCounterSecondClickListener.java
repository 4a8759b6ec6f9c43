/*
 * Wraps a counter view as a click listener that redirects each click to the view's decreaseView.
 */
package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Clicks the counter view's decrease control.
 */
final class ConcessionCounterSecondClickListener implements View.OnClickListener {
  private final ConcessionCounterView counterView;

  private ConcessionCounterSecondClickListener(ConcessionCounterView counterView) {
    this.counterView = counterView;
  }

  public static View.OnClickListener create(ConcessionCounterView counterView) {
    return new ConcessionCounterSecondClickListener(counterView);
  }

  @Override
  public void onClick(View view) {
    // performClick runs whatever click handling decreaseView has, so the view passed in here is
    // ignored.
    counterView.decreaseView.performClick();
  }
}
