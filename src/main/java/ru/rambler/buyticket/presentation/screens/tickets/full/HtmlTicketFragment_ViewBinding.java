/*
 * Connects HtmlTicketFragment to its inflated layout. The constructor finds each required view by
 * id, assigns it to the fragment's field, and attaches debounced click listeners that call the
 * refresh and close handlers. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.TicketWebView;

public class HtmlTicketFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private HtmlTicketFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View buttonRefreshView;
    private View closeButtonView;

    public HtmlTicketFragment_ViewBinding(final HtmlTicketFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and names the
        // field in the message.
        target.viewErrorContainer = butterknife.internal.Utils.findRequiredView(source, R.id.error_view, "field 'viewErrorContainer'");
        target.ticketWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ticket_webview, "field 'ticketWebView'", TicketWebView.class);
        target.viewRefreshPending = butterknife.internal.Utils.findRequiredView(source, R.id.view_refresh_pending, "field 'viewRefreshPending'");

        View buttonRefresh = butterknife.internal.Utils.findRequiredView(source, R.id.button_refresh, "field 'buttonRefresh' and method 'onRefreshButtonClicked'");
        target.buttonRefresh = buttonRefresh;
        buttonRefreshView = buttonRefresh;
        // Debouncing drops repeated clicks that arrive before the previous one is handled, so one
        // tap starts one refresh.
        buttonRefresh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRefreshButtonClicked();
            }
        });

        target.viewProgress = butterknife.internal.Utils.findRequiredView(source, R.id.progress_view, "field 'viewProgress'");
        target.loadingFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_frame_layout, "field 'loadingFrameLayout'", FrameLayout.class);
        target.errorTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);

        // The close view is not stored in a fragment field; only its click handler is bound.
        View viewTicketClose = butterknife.internal.Utils.findRequiredView(source, R.id.view_ticket_close, "method 'onTicketCloseButtonPressed'");
        closeButtonView = viewTicketClose;
        viewTicketClose.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTicketCloseButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        HtmlTicketFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewErrorContainer = null;
        target.ticketWebView = null;
        target.viewRefreshPending = null;
        target.buttonRefresh = null;
        target.viewProgress = null;
        target.loadingFrameLayout = null;
        target.errorTextView = null;

        // Removing the listeners drops their references to the fragment.
        buttonRefreshView.setOnClickListener(null);
        buttonRefreshView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
