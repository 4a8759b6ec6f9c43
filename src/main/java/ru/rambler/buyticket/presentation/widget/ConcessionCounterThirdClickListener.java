package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * Third click handler of the counter view, delegating to yet another accessor on that view.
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
    ConcessionCounterView.access$5100(counterView, view);
  }
}
