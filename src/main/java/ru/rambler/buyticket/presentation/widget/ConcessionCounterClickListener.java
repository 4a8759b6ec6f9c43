package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Forwards clicks to the counter view's own handler so the lambda body stays in
 * ConcessionCounterView.
 */
final class ConcessionCounterClickListener implements View.OnClickListener {
  private final ConcessionCounterView counterView;

  private ConcessionCounterClickListener(ConcessionCounterView counterView) {
    this.counterView = counterView;
  }

  public static View.OnClickListener create(ConcessionCounterView counterView) {
    return new ConcessionCounterClickListener(counterView);
  }

  @Override
  public void onClick(View view) {
    ConcessionCounterView.access$4900(counterView, view);
  }
}
