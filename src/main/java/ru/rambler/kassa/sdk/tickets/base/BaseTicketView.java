/*
 * Two-sided ticket view that keeps the current ticket and a lock flag and redraws on the main
 * thread. Each refresh pushes the ticket to both sides, renders it through the subclass, schedules
 * the next refresh a minute later and restyles the refund and remove buttons. setTicket,
 * setTicketLockState and startTimers all lead to a refresh. stopTimers cancels pending refreshes
 * and the delayed restart used after an activation error. The views are bound once from the whole
 * view tree during DoubleSideView construction.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public abstract class BaseTicketView extends DoubleSideView implements TicketView {
    /**
     * Handler on the main looper, so scheduled refreshes and restarts run on the UI thread
     * whichever thread posted them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshTicket();
        }
    };

    private Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            restart();
        }
    };

    // Binding
    @BindView(R.id.vvv_swipe_view) protected VirtualTicketSwipeView swipeView;
    @BindView(R.id.button_refund_ticket) TextView buttonRefund;
    @BindView(R.id.button_remove_ticket) TextView buttonRemove;

    // Data model
    protected Ticket ticket;
    protected ActivationListener activationListener;
    protected PdfRequestListener pdfDownloadListener;

    /**
     * When true, updateButtons disables the refund and remove buttons and greys them out.
     */
    private boolean ticketLocked;

    @OnClick(R.id.button_refund_ticket_info)
    public void onRefundInfoClicked() {
        String url = getContext().getString(R.string.url_refund);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        getContext().startActivity(i);
    }

    public BaseTicketView(Context context) {
        super(context);
    }

    public BaseTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void setDeleteTicketClickListener(View.OnClickListener listener) {
        buttonRemove.setOnClickListener(listener);
    }

    @Override
    public void setRefundTicketClickListener(View.OnClickListener listener) {
        buttonRefund.setOnClickListener(listener);
    }

    @Override
    public void setTicket(Ticket ticket) {
        // Storing the ticket and then restarting shows the new ticket at once and starts the
        // one-minute cycle over.
        this.ticket = ticket;
        restart();
    }

    @Override
    public VirtualTicketSwipeView.State getVVVTSate() {
        return swipeView.getState();
    }

    @Override
    public int getCurrentShownSide() {
        return currentSide;
    }

    @Override
    public void setDetailsExpanded(boolean expanded) {
    }

    @Override
    public void setTicketSide(int position) {
        setActiveTicketSide(position);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTicketActivationListener(ActivationListener listener) {
        this.activationListener = listener;
    }

    @Override
    public void showActivationError(boolean isActivationError) {
        // A false argument does nothing. On error, pending work is cancelled, both sides receive
        // ERROR_ACTIVATION, and after 3000 ms restart renders the ticket again and resumes the
        // refresh cycle.
        if (isActivationError) {
            stopTimers();
            propagateSwipeState(VirtualTicketSwipeView.State.ERROR_ACTIVATION);
            handler.postDelayed(restartTask, 3000);
        }
    }

    @Override
    public void setTicketPdfDownloadRequestListener(PdfRequestListener listener) {
        pdfDownloadListener = listener;
    }

    @Override
    public void setTicketLockState(boolean mustBeLocked) {
        // Restarting restyles the buttons right away instead of waiting for the next minute tick.
        ticketLocked = mustBeLocked;
        restart();
    }

    @Override
    public void stopTimers() {
        // Cancels both the periodic refresh and any pending post-error restart; the view stays as
        // it was last drawn.
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacks(restartTask);
    }

    @Override
    public void startTimers() {
        // Refreshes at once rather than only scheduling a refresh; the refresh itself then
        // schedules the following one.
        refreshTicket();
    }

    private void refreshTicket() {
        // Both sides are notified before the subclass renders. The next run is then queued 60,000
        // ms (one minute) ahead, and the buttons are restyled last.
        updateTicket(ticket);
        renderTicket(ticket);
        handler.postDelayed(refreshTask, 60_000);
        updateButtons();
    }

    /**
     * Subclass hook called on every refresh with the current ticket, which is null if timers start
     * before setTicket has been called.
     */
    public abstract void renderTicket(Ticket ticket);

    private void updateButtons() {
        // Brand colour normally, light grey when locked; both buttons always share the same colour
        // and enabled state.
        int color = ContextCompat.getColor(getContext(), R.color.kassa_brend_color);
        if (ticketLocked) {
            color = Color.LTGRAY;
        }

        buttonRefund.setEnabled(!ticketLocked);
        buttonRefund.setTextColor(color);
        buttonRemove.setEnabled(!ticketLocked);
        buttonRemove.setTextColor(color);
    }

    private void restart() {
        // Cancelling first keeps a single refreshTask queued, since postDelayed adds another copy
        // of a runnable that is already posted.
        stopTimers();
        startTimers();
    }
}
