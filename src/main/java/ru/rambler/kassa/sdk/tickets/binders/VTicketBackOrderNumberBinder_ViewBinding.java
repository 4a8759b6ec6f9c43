/*
 * Binds VTicketBackOrderNumberBinder: the container field is filled from ticket_back_root, and a
 * click listener on back_text_order_number forwards clicks to showOrderNumber. The order-number
 * view is kept only so unbind can remove that listener later.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class VTicketBackOrderNumberBinder_ViewBinding implements Unbinder {
  private VTicketBackOrderNumberBinder target;

  /**
   * Held here rather than on the target because the target has no field for this view, and unbind
   * needs it to detach the listener.
   */
  private View orderNumberView;

  public VTicketBackOrderNumberBinder_ViewBinding(final VTicketBackOrderNumberBinder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.ticket_back_root, "field 'container'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_text_order_number, "method 'showOrderNumber'");
    orderNumberView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too closely, so a
    // fast double tap calls showOrderNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrderNumber();
      }
    });
  }

  @Override
  public void unbind() {
    VTicketBackOrderNumberBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the binder reachable.
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
  }
}
