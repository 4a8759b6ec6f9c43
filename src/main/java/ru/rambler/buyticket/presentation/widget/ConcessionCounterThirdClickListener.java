/*
 * Wraps a counter view as a click listener that redirects each click to the view's increaseView.
 */
package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Clicks the counter view's increase control.
 */
final class ConcessionCounterThirdClickListener implements View.OnClickListener {
  private final ConcessionCounterView counterView;

  private ConcessionCounterThirdClickListener(ConcessionCounterView counterView) {
    this.counterView = counterView;
  }

  public static View.OnClickListener create(ConcessionCounterView counterView) {
    return new ConcessionCounterThirdClickListener(counterView);
  }

  @Override
  public void onClick(View view) {
    // performClick runs whatever click handling increaseView has, so the view passed in here is
    // ignored.
    counterView.increaseView.performClick();
  }
}
