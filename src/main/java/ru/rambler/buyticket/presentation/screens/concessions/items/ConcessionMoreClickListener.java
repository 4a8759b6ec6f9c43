/*
 * Handles a tap on the more button by asking the fragment's presenter to open the full item list
 * in a bottom sheet.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import android.view.View;

final class ConcessionMoreClickListener implements View.OnClickListener {
  private final ConcessionItemFragment fragment;

  private ConcessionMoreClickListener(ConcessionItemFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ConcessionItemFragment fragment) {
    return new ConcessionMoreClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // The presenter is fetched on each click, not stored.
    ConcessionItemFragment f = this.fragment;
    ((ConcessionItemPresenter) f.getPresenter()).onMoreClicked();
  }
}
