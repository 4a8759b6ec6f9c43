/*
 * Provides one shared insets listener, obtained through getInstance, that lets the bonus-card view
 * handle window insets as usual while zeroing the top system inset.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

final class BonusCardInsetsListener implements OnApplyWindowInsetsListener {

  private BonusCardInsetsListener() {
  }

  /**
   * The listener has no fields, so a single instance can serve every view that installs it.
   */
  private static final BonusCardInsetsListener instance = new BonusCardInsetsListener();

  public static OnApplyWindowInsetsListener getInstance() {
    return instance;
  }

  // Applies the system window insets without the top one.
  @Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // Example: system insets of left 0, top 24, right 0 and bottom 48 reach the view's own
    // handling as 0, 0, 0 and 48.
    return ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(
        insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(),
        insets.getSystemWindowInsetBottom()));
  }
}
