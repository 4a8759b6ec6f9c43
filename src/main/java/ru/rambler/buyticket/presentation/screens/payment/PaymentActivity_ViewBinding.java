/*
 * Binds PaymentActivity's toolbar field to the view with id toolbar when constructed, and fails if
 * that view is missing or of another type. unbind clears the field.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.rambler.buyticket.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // The target reference is cleared by the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
