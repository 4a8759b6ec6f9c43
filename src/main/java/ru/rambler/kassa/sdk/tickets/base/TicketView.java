/*
 * Contract between a ticket view and its owner: setting the ticket and lock state, switching
 * sides, starting and stopping periodic refresh, showing activation errors and registering click
 * and request callbacks.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.view.View;

import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public interface TicketView {
    void setTicket(Ticket ticket);

    VirtualTicketSwipeView.State getVVVTSate();

    int getCurrentShownSide();
    void setDetailsExpanded(boolean expanded);
    /**
     * In DoubleSideView-based views the position is the side index: 0 for the front, 1 for the
     * back.
     */
    void setTicketSide(int position);

    View getView();
    void stopTimers();
    void startTimers();

    void showActivationError(boolean isActivationError);

    void setTicketActivationListener(ActivationListener listener);
    void setDeleteTicketClickListener(View.OnClickListener listener);
    void setRefundTicketClickListener(View.OnClickListener listener);
    void setTicketPdfDownloadRequestListener(PdfRequestListener listener);
    void setTicketLockState(boolean mustBeLocked);

    interface ActivationListener {
        void onActivate();
    }

    interface PdfRequestListener {
        void onRequest();
    }
}
