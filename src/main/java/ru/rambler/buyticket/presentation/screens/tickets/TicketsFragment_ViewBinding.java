/*
 * Fills TicketsFragment's view fields from the inflated layout by id, failing at once when a
 * required view is missing or has the wrong type, and nulls those fields again on unbind. The
 * fragment's bindViews creates it through ButterKnife.bind and keeps the result as its unbinder.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.tickets.preview.DotsIndicator;
import ru.rambler.buyticket.presentation.widget.text.KassaButton;

public class TicketsFragment_ViewBinding implements Unbinder {
    private TicketsFragment target;

    /**
     * Each of the two notification buttons and the two flip views is looked up under its own id.
     * Every lookup is required, so the layout must contain all ten views.
     */
    public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
        this.target = target;

        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.ticketsDiscreteScrollView = Utils.findRequiredViewAsType(source, R.id.tickets_discrete_scroll_view, "field 'ticketsDiscreteScrollView'", DiscreteScrollView.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.emptyTicketsContainer = Utils.findRequiredViewAsType(source, R.id.empty_tickets_container, "field 'emptyTicketsContainer'", RelativeLayout.class);
        target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_frame_layout, "field 'loadingFrameLayout'", FrameLayout.class);
        target.ticketsLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.tickets_loading_progress_bar, "field 'ticketsLoadingProgressBar'", ProgressBar.class);
        target.liveTicketNotifButtonOk = Utils.findRequiredViewAsType(source, R.id.ticket_notif_btn_ok, "field 'liveTicketNotifButtonOk'", KassaButton.class);
        target.liveTicketNotifButtonDiscard = Utils.findRequiredViewAsType(source, R.id.ticket_notif_btn_discard, "field 'liveTicketNotifButtonDiscard'", KassaButton.class);
        target.notifSuggestView = Utils.findRequiredViewAsType(source, R.id.easy_flip_view_notif, "field 'notifSuggestView'", EasyFlipView.class);
        target.notifConfirmView = Utils.findRequiredViewAsType(source, R.id.easy_flip_view_notif_approved, "field 'notifConfirmView'", EasyFlipView.class);
    }

    @Override
    public void unbind() {
        TicketsFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled so it holds no views after its view is destroyed; code
        // that runs later must check them for null.
        target.content = null;
        target.ticketsDiscreteScrollView = null;
        target.dotsIndicator = null;
        target.emptyTicketsContainer = null;
        target.loadingFrameLayout = null;
        target.ticketsLoadingProgressBar = null;
        target.liveTicketNotifButtonOk = null;
        target.liveTicketNotifButtonDiscard = null;
        target.notifSuggestView = null;
        target.notifConfirmView = null;
    }
}
