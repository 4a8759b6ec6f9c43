/*
 * Reacts to a counter passing its maximum by showing the max-count message anchored on the owning
 * fragment's flexbox.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import ru.rambler.buyticket.presentation.utils.ConcessionHelper;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;

final class ConcessionMaxCountExceedListener implements ConcessionCounterView.MaxCountListener {
  private final ConcessionItemFragment fragment;

  private ConcessionMaxCountExceedListener(ConcessionItemFragment fragment) {
    this.fragment = fragment;
  }

  public static ConcessionCounterView.MaxCountListener create(ConcessionItemFragment fragment) {
    return new ConcessionMaxCountExceedListener(fragment);
  }

  @Override
  public void onMaxCountExceeded() {
    ConcessionItemFragment f = fragment;
    // The flexbox is read when the event fires, through the fragment's package-private field,
    // which this class reaches from the same package.
    ConcessionHelper.showMaxCountExceeded(f.concessionsFlexboxLayout);
  }
}
