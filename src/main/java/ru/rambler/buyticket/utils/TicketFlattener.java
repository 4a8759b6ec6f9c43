/*
 * Expands a list of seats into ticket items. A seat with a ticket-type list yields one item per
 * type, and a seat whose list is null yields one item with no type. Every item from a seat carries
 * that seat's fields unchanged and differs only in its type.
 */
package ru.rambler.buyticket.utils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.data.vo.TicketType;

public class TicketFlattener {

    public static List<TicketItem> flatten(List<Seat2> seats) {
        List<TicketItem> tickets = new ArrayList<TicketItem>();
        // A null seat list gives an empty result rather than an error.
        if (seats != null) {
            for (Seat2 seat : seats) {
                tickets.addAll(expandTickets(seat));
            }
        }
        return tickets;
    }

    private static List<TicketItem> expandTickets(Seat2 seat) {
        List<TicketItem> result = new ArrayList<TicketItem>();
        // Only null counts as having no types: an empty list is non-null, so that seat contributes
        // no items at all. For example, seat A with two types and seat B with a null list give
        // three items: A with each of its types, and B without a type.
        if (hasTicketTypes(seat)) {
            for (TicketType type : seat.getTicketTypes()) {
                result.add(createTicket(seat, type));
            }
        } else {
            result.add(createTicketWithoutType(seat));
        }
        return result;
    }

    private static boolean hasTicketTypes(Seat2 seat) {
        return seat.getTicketTypes() != null;
    }

    private static TicketItem createTicket(Seat2 seat, TicketType type) {
        return buildTicket(seat, type);
    }

    private static TicketItem createTicketWithoutType(Seat2 seat) {
        TicketType nullType = null;
        return buildTicket(seat, nullType);
    }

    private static TicketItem buildTicket(Seat2 seat, TicketType type) {
        return new TicketItem.Builder()
                .setCode(seat.getCode())
                .setName(seat.getLabel())
                .setBasePrice(seat.getPrice())
                .setDiscount(seat.getBasePrice())
                .setUnitPrice(seat.getDiscountedPrice())
                .setCurrency(seat.getRow())
                .setTax(seat.getFee())
                .setRefundable(seat.isAvailable())
                .setQuantity(seat.getPosition())
                .setSortOrder(seat.getIndex())
                .setNote(seat.getNote())
                .setTicketType(type).build();
    }
}
