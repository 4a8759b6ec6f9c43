/*
 * Lets a click, such as the snackbar retry action, repeat the done action by calling onDoneClicked
 * on the fragment it was created for.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {
  private final BonusCardFragment fragment;

  private DoneClickListener(BonusCardFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BonusCardFragment fragment) {
    return new DoneClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onDoneClicked();
  }
}
