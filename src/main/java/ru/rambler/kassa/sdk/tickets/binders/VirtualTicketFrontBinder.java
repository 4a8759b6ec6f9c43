/*
 * Keeps the order title and date texts readable as the swipe state changes. The latest ticket is
 * stored from onTicketChanged. On each swipe state the ticket is asked whether that state is an
 * active virtual swipe, meaning a dark background, and both texts turn white if so or black if
 * not.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.graphics.Color;
import android.view.View;

import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VirtualTicketFrontBinder extends TicketFrontMiddleBinder {

    final int lightColor = Color.WHITE;
    final int darkColor = Color.BLACK;

    public VirtualTicketFrontBinder( View root ) {
        super( root );
    }

    /**
     * Set only by onTicketChanged and read in onSwipeStateChanged, so a ticket must arrive before
     * the first swipe state or that call throws NullPointerException.
     */
    private Ticket ticket;

    @Override
    public void onTicketChanged( Ticket ticket ) {
        super.onTicketChanged( ticket );
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged( VirtualTicketSwipeView.State state ) {
        super.onSwipeStateChanged( state );

        boolean usingDarkBg = ticket.isVirtualSwipeActive( state );

        tvOrderTitle.setTextColor( usingDarkBg
                ? lightColor
                : darkColor );

        // The negated condition gives the same choice as the title: white on a dark background,
        // black otherwise.
        tvOrderDate.setTextColor( !usingDarkBg
                ? darkColor
                : lightColor );
    }
}
