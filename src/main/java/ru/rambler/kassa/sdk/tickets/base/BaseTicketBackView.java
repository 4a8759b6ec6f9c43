/*
 * Abstract base for the back side of a ticket, adding nothing to TicketFrameView.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.content.Context;

public abstract class BaseTicketBackView extends TicketFrameView {
    public BaseTicketBackView(Context context) {
        super(context);
    }
}
