/*
 * Implements ButterKnife's Unbinder for TicketFrontActionBinder: it attaches debounced click
 * listeners to the event title, place title and poster views, each calling one handler on the
 * binder. It keeps the three views so that unbind can detach those listeners.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class TicketFrontActionBinder_ViewBinding implements Unbinder {
  private TicketFrontActionBinder binder;
  /**
   * These views are held only in this class. The binder has no fields for them and uses them just
   * as click targets.
   */
  private View eventTitleView;
  private View placeTitleView;
  private View posterView;

  public TicketFrontActionBinder_ViewBinding(final TicketFrontActionBinder binder, View source) {
    this.binder = binder;
    eventTitleView = Utils.findRequiredView(source, R.id.ticket_order_title, "method 'showEventDescription'");
    // The debounced listener ignores a click that arrives while a previous one is still being
    // dispatched, so a double tap opens the detail screen once.
    eventTitleView.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
      public void doClick(View unusedView) {
        binder.showEventDescription();
      }
    });
    placeTitleView = Utils.findRequiredView(source, R.id.ticket_place_title, "method 'showPlaceDescription'");
    placeTitleView.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
      public void doClick(View unusedView) {
        binder.showPlaceDescription();
      }
    });
    posterView = Utils.findRequiredView(source, R.id.image_poster, "method 'showPosterView'");
    posterView.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
      public void doClick(View unusedView) {
        binder.showPosterView();
      }
    });
  }

  @Override
  public void unbind() {
    // This reads the field directly. After the first unbind, binder is null and any further call
    // throws.
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this field does not cut off clicks, because each listener captured the constructor's
    // binder parameter. Only the setOnClickListener(null) calls below stop the handlers from
    // running.
    binder = null;
    eventTitleView.setOnClickListener(null);
    eventTitleView = null;
    placeTitleView.setOnClickListener(null);
    placeTitleView = null;
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
