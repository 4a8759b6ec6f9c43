/*
 * Click handler that sends the clicked view and its fragment to OrderBaseFragment's static
 * onInstallAndroidPayClick. The private constructor makes create the only way to build one.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;

final class PresenterClickBinderTwo implements View.OnClickListener {
  private final OrderBaseFragment target;

  private PresenterClickBinderTwo(OrderBaseFragment target) {
    this.target = target;
  }

  public static View.OnClickListener create(OrderBaseFragment target) {
    return new PresenterClickBinderTwo(target);
  }

  @Override
  public void onClick(View view) {
    OrderBaseFragment.onInstallAndroidPayClick(target, view);
  }
}
