/*
 * Wraps a counter view as a click listener that hands each click to the view's rootClickListener
 * field.
 */
package ru.rambler.buyticket.presentation.widget;

import android.view.View;

/**
 * The counter view's root click: toggles or opens the counter.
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
    // The field is read on every click, so reassigning it later changes where clicks go.
    counterView.rootClickListener.onClick(view);
  }
}
