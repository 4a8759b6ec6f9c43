package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Second click handler of the counter view, delegating to its own separate accessor.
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
    ConcessionCounterView.access$5000(counterView, view);
  }
}
