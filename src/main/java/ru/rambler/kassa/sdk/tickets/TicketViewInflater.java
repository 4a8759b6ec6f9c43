/*
 * Chooses and inflates the item layout for a ticket. It checks status first, then the VVV option
 * together with the ticket's VVV flag, then the event type, and falls back to the default layout.
 */
package ru.rambler.kassa.sdk.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.domain.vo.Ticket;

/**
 * Фабрика для создания билетов нужного типа.
 */
public class TicketViewInflater {

    /**
     * Passing root makes LayoutInflater attach the layout to it, so with a non-null root the root
     * itself is returned. With a null root the new view comes back unattached.
     */
    public static View inflate(Context context, Ticket ticket, ViewGroup root) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Waiting and error statuses win over every other check, so such a ticket gets the default
        // layout even when it is a VVV ticket or a sport event.
        if ("waiting".equals(ticket.getStatus()) || "error".equals(ticket.getStatus())) {
            return inflateDefault(inflater, root);
        } else if (SdkGlobals.options.isVvvEnabled() && ticket.isVvvTicket()) {
            return inflater.inflate(R.layout.item_ticket_vvvt, root);
        } else if ("sportevent".equals(ticket.getEvent().getType())) {
            return inflater.inflate(R.layout.item_ticket_sport, root);
        } else {
            return inflateDefault(inflater, root);
        }
    }

    private static View inflateDefault(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.item_ticket_default, root);
    }
}
