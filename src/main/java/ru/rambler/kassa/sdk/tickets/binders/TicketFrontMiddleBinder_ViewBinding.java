/*
 * Connects a TicketFrontMiddleBinder to its layout. The constructor finds the order title, order
 * date and poster views inside the source view and writes them into the binder's fields. unbind
 * clears those fields again, and a lookup fails if a view with the expected id and type is absent.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketFrontMiddleBinder_ViewBinding implements Unbinder {
  private TicketFrontMiddleBinder target;

  public TicketFrontMiddleBinder_ViewBinding(TicketFrontMiddleBinder target, View source) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.ticket_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.ticket_order_date, "field 'tvOrderDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_poster, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketFrontMiddleBinder target = this.target;
    // Clearing target before touching the fields makes unbind one-shot: a second call finds null
    // and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderDate = null;
    target.imageView = null;
  }
}
