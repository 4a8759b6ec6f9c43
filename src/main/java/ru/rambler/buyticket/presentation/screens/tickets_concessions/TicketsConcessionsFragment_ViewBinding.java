/*
 * Finds the toolbar, the session and place text views, the payment button, the progress view and
 * the help overlay in the fragment layout. It assigns them to the fragment's fields, and unbind
 * nulls them again.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class TicketsConcessionsFragment_ViewBinding implements Unbinder {
  private TicketsConcessionsFragment target;

  public TicketsConcessionsFragment_ViewBinding(TicketsConcessionsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent. The typed lookups also throw on a view of another
    // class, while progressView and viewHelp accept any View.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sessionInfoTextView = Utils.findRequiredViewAsType(source, R.id.session_info_text_view, "field 'sessionInfoTextView'", TextView.class);
    target.placeInfoTextView = Utils.findRequiredViewAsType(source, R.id.place_info_text_view, "field 'placeInfoTextView'", TextView.class);
    target.paymentButton = Utils.findRequiredViewAsType(source, R.id.payment_button, "field 'paymentButton'", Button.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.viewHelp = Utils.findRequiredView(source, R.id.view_map_help_overlay, "field 'viewHelp'");
  }

  @Override
  public void unbind() {
    TicketsConcessionsFragment target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sessionInfoTextView = null;
    target.placeInfoTextView = null;
    target.paymentButton = null;
    target.progressView = null;
    target.viewHelp = null;
  }
}
