/*
 * A single shared listener that ignores clicks; RateStarsDialog gives it to the positive button,
 * whose real handler is set after showing.
 */
package ru.rambler.buyticket.presentation.widget.rating;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
  private NoOpClickListener() {}

  private static final NoOpClickListener instance = new NoOpClickListener();

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // no-op
  }
}
