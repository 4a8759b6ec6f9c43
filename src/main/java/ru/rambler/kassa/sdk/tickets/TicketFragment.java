/*
 * Shows one ticket in a TicketView and routes its buttons to the injected TicketSwipePresenter,
 * which calls back through the TicketActionsView methods. The presenter is attached in onStart and
 * detached in onStop, and the view's timers run only inside that span. Answers meaning the ticket
 * is gone go to the remove listener; an updated ticket replaces the stored one and goes to the
 * update listener.
 */
package ru.rambler.kassa.sdk.tickets;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Reservation;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.providers.TicketSwipePresenter;
import ru.rambler.kassa.sdk.tickets.base.TicketView;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui2.TicketActionsView;

/**
 * One page of My tickets: the ticket (arguments "bundle_ticket", "bundle_ticket_locked") with its
 * removal, refund and activation.
 */
public class TicketFragment extends Fragment implements TicketActionsView {

    public interface TicketUpdateListener {
        void onTicketUpdated(Ticket ticket);
    }

    public interface TicketRemoveListener {
        void onTicketRemoved(Animator animation, Ticket ticket);
    }

    /**
     * Filled by injection in onCreate; it is not private so that the component can set it.
     */
    TicketSwipePresenter presenter;

    /**
     * Starts as the argument ticket; showTicketDetails replaces it.
     */
    private Ticket ticket;
    private TicketView ticketView;
    private TicketUpdateListener updateListener;
    private TicketRemoveListener removeListener;

    public void setOnTicketUpdateListener(TicketUpdateListener listener) {
        updateListener = listener;
    }

    public void setOnTicketRemoveListener(TicketRemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because onCreateView and onStart use the presenter.
        SdkComponentHolder.getComponent().inject(this);
        ticket = (Ticket) getArguments().getSerializable("bundle_ticket");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        TicketViewInflater.inflate(getContext(), ticket, root);
        // TicketViewInflater must leave a TicketView as the root's first child, or this cast
        // fails.
        ticketView = (TicketView) root.getChildAt(0);
        ticketView.setTicket(ticket);
        ticketView.setTicketLockState(getArguments().getBoolean("bundle_ticket_locked"));
        // Each listener reads the ticket field when clicked, so after an update the new order key
        // is sent.
        ticketView.setDeleteTicketClickListener(v -> presenter.loadTicketDetails(ticket.getOrderKey()));
        ticketView.setRefundTicketClickListener(v -> presenter.activateTicket(ticket.getOrderKey()));
        ticketView.setTicketActivationListener(() -> presenter.checkTicketStatus(ticket.getOrderKey()));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before the timers start; onStop undoes both in reverse order.
        presenter.attachView(this);
        ticketView.startTimers();
    }

    @Override
    public void onStop() {
        ticketView.stopTimers();
        presenter.detachView();
        super.onStop();
    }

    /** A refund answer: an enabled one means the ticket is refunded, so it leaves the list as a reload would drop it. */
    @Override
    public void showTicket(Reservation reservation, String ticketId) {
        if (reservation != null && reservation.getLabel() != null) {
            Toast.makeText(getContext(), reservation.getLabel(), Toast.LENGTH_LONG).show();
        }
        // The remove listener gets a null Animator; with no listener set, the ticket stays in the
        // list.
        if (reservation != null && reservation.isEnabled() && removeListener != null) {
            removeListener.onTicketRemoved(null, ticket);
        }
    }

    /** A removal answer: an enabled one means the ticket is gone. */
    @Override
    public void showTicketError(Reservation reservation, String ticketId) {
        // Unlike showTicket, a successful removal shows no toast; the label appears only when the
        // answer is not enabled.
        if (reservation != null && reservation.isEnabled() && removeListener != null) {
            removeListener.onTicketRemoved(null, ticket);
        } else if (reservation != null && reservation.getLabel() != null) {
            Toast.makeText(getContext(), reservation.getLabel(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Ticket getCurrentTicket() {
        // The latest ticket, after any update.
        return ticket;
    }

    @Override
    public void openTicket(Ticket activated) {
        showTicketDetails(activated);
    }

    @Override
    public void showTicketDetails(Ticket updated) {
        // A null ticket is ignored, leaving the view and the listeners untouched.
        if (updated == null) {
            return;
        }
        ticket = updated;
        ticketView.setTicket(updated);
        if (updateListener != null) {
            updateListener.onTicketUpdated(updated);
        }
    }

    @Override
    public void reportFailure(Throwable error) {
        // The error itself is not shown; the view only switches to its activation-error state.
        ticketView.showActivationError(true);
    }

    @Override
    public VirtualTicketSwipeView.State getSwipeView() {
        return ticketView.getVVVTSate();
    }

    @Override
    public boolean hasItems() {
        // False only when the arguments held no ticket, or before onCreate has read them.
        return ticket != null;
    }

    /**
     * Nothing to hide, as this page shows no progress of its own.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(Throwable error) {
        // An ApiException carries its own message; other errors use getMessage.
        String message = error instanceof ApiException ? ((ApiException) error).getErrorMessage() : error.getMessage();
        // isAdded guards against a detached fragment, whose context is null; a null message shows
        // nothing.
        if (isAdded() && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
