/*
 * A flippable view for virtual tickets, pairing VirtualTicketFrontView with VirtualTicketBackView
 * and flipping on button clicks routed by ButterKnife. renderTicket checks the ticket in a fixed
 * order (ended, activated elsewhere, printed, then activation window or control data) and pushes
 * one swipe state through propagateSwipeState. When a swipe action is offered it installs a
 * listener on swipeView: setupActivation moves to PENDING and hands off to activationListener, and
 * setupControl records the order in TutorialOverlays so later renders go straight to
 * CONTROL_SHOWN.
 */
package ru.rambler.kassa.sdk.tickets.virtual_ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.BaseFrontView;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketBackView;
import ru.rambler.kassa.sdk.tickets.base.BaseTicketView;
import ru.rambler.kassa.sdk.tickets.extensions.TicketControlInfo;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView.State;

public class VirtualTicketView extends BaseTicketView {

    public VirtualTicketView(Context context) {
        super(context);
    }

    public VirtualTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick
    public void onClick() {
        flip();
    }

    @Override
    public BaseFrontView createFrontView() {
        return new VirtualTicketFrontView(getContext());
    }

    @Override
    public BaseTicketBackView createBackView() {
        return new VirtualTicketBackView(getContext());
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        ButterKnife.bind(this, root);
    }

    @Override
    public void renderTicket(Ticket mTicket) {

        // after is strict, so a current time equal to the end is not ENDED and goes on to the
        // other checks; ending wins over the device and printed checks.
        if (mTicket.getCurrentDate().after(mTicket.getEndDate())) {
            propagateSwipeState(State.ENDED);
        } else if (mTicket.isActivatedFromAnotherDevice()) {
            propagateSwipeState(State.WRONG_DEVICE);
        } else if (mTicket.isPrinted()) {
            propagateSwipeState(State.PRINTED);
        } else {
            TicketControlInfo controlData = mTicket.getVirtualTicketView();
            Date currentDate = mTicket.getCurrentDate();
            Date startDate = mTicket.getActivationStartDate();
            Date endDate = mTicket.getActivationEndDate();
            // With no control data the activation window decides: with start at minute 10 and end
            // at minute 30, minute 5 gives BEFORE_ACTIVATION_AVAILABLE, minute 40 gives
            // PRINT_TICKET_VALID, and minutes 10 through 30 give ACTIVATION_AVAILABLE, since
            // before and after are both strict.
            if (controlData == null) {
                // While an activation request is pending the state is left untouched
                if (swipeView.getState() != State.PENDING) {
                    if (currentDate.before(startDate)) {
                        propagateSwipeState(State.BEFORE_ACTIVATION_AVAILABLE);
                    } else if (currentDate.after(endDate)) {
                        propagateSwipeState(State.PRINT_TICKET_VALID);
                    } else {
                        propagateSwipeState(State.ACTIVATION_AVAILABLE);
                        setupActivation(mTicket);
                    }
                }
            } else {
                if (TutorialOverlays.isOrderShown(mTicket.getOrderKey())) {
                    propagateSwipeState(State.CONTROL_SHOWN);
                } else {
                    propagateSwipeState(State.CONTROL_AVAILABLE);
                    setupControl(mTicket);
                }
            }
        }
    }

    private void setupActivation(Ticket ticket) {
        // If activationListener is null a completed swipe changes nothing and the state stays
        // ACTIVATION_AVAILABLE; otherwise PENDING is set before onActivate runs, so renderTicket's
        // guard keeps that state on re-renders while control data is still null.
        swipeView.setActivationListener(new VirtualTicketSwipeView.ActivationListener() {
            @Override
            public void onActivated() {
                if (activationListener != null) {
                    propagateSwipeState(State.PENDING);
                    activationListener.onActivate();
                }
            }
        });
    }

    private void setupControl(final Ticket ticket) {
        swipeView.setActivationListener(new VirtualTicketSwipeView.ActivationListener() {
            @Override
            public void onActivated() {
                TutorialOverlays.markOrderShown(ticket.getOrderKey());
                propagateSwipeState(State.CONTROL_SHOWN);
            }
        });
    }
}
