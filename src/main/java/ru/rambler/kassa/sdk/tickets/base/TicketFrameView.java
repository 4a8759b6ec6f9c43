/*
 * Base for one ticket side. On construction it inflates the subclass layout into itself with an
 * equal margin on all edges, taken from the ticket_view_margin dimension, and binds its views. It
 * then relays ticket and swipe-state notifications to the registered TicketBinder listeners.
 */
package ru.rambler.kassa.sdk.tickets.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public abstract class TicketFrameView extends FrameLayout {
    public abstract void bindViews(View with);
    public abstract int getLayoutId();

    /**
     * A HashSet, so adding the same binder twice has no effect and the notification order is
     * unspecified.
     */
    private Set<TicketBinder> listeners = new HashSet<>();

    public TicketFrameView(Context context) {
        super(context);
        // Runs from the constructor, so any subclass fields read by getLayoutId or bindViews still
        // hold their default values.
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        int marginValue = Math.round(context.getResources().getDimension(R.dimen.ticket_view_margin));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that the margins in lp take effect through the addView below.
        View v = inflater.inflate(getLayoutId(), this, false);
        FrameLayout.LayoutParams lp = generateDefaultLayoutParams();
        lp.setMargins(marginValue, marginValue, marginValue, marginValue);
        addView(v, lp);
        bindViews(v);
    }

    public void addListener(TicketBinder listener) {
        listeners.add(listener);
    }

    public void notifyTicket(Ticket ticket) {
        for (TicketBinder listener : listeners) {
            listener.onTicketChanged(ticket);
        }
    }

    public void notifySwipeState(VirtualTicketSwipeView.State state) {
        for (TicketBinder listener : listeners) {
            listener.onSwipeStateChanged(state);
        }
    }
}
