/*
 * ButterKnife binding for BaseTicketView. It assigns the swipe view and the refund and remove
 * buttons from the source tree, attaches a debounced click listener on the refund-info view that
 * calls onRefundInfoClicked, and keeps that view so unbind can detach the listener. Each lookup
 * throws if the id is missing or the view has the wrong type.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class BaseTicketView_ViewBinding implements Unbinder {
  private BaseTicketView target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View refundInfoButton;

  public BaseTicketView_ViewBinding(BaseTicketView target, View source) {
    this.target = target;

    target.swipeView = Utils.findRequiredViewAsType(source, R.id.vvv_swipe_view, "field 'swipeView'", VirtualTicketSwipeView.class);
    target.buttonRefund = Utils.findRequiredViewAsType(source, R.id.button_refund_ticket, "field 'buttonRefund'", TextView.class);
    target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.button_remove_ticket, "field 'buttonRemove'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_refund_ticket_info, "method 'onRefundInfoClicked'");
    refundInfoButton = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a rapid double
    // tap opens the URL only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseTicketView target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.swipeView = null;
    target.buttonRefund = null;
    target.buttonRemove = null;

    refundInfoButton.setOnClickListener(null);
    refundInfoButton = null;
  }
}
