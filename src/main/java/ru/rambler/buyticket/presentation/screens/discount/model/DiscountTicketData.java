/*
 * Holds one order ticket on the discount screen: the original and updated Order, the ContactItem
 * built for display, the chosen TicketType and the available ticket types. Equality and hashing
 * cover all five fields, which lets the presenter use instances as map keys.
 */
package ru.rambler.buyticket.presentation.screens.discount.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;

public final class DiscountTicketData {
    private Order originOrderTicket;
    private ContactItem ticketForView;
    private TicketType selectedDiscount;
    private List<? extends TicketType> ticketTypes;
    private Order updatedOrderTicket;

    public final Order getOriginOrderTicket() {
        return originOrderTicket;
    }

    /**
     * Rejects null, unlike setSelectedDiscount, which accepts null to mean no discount is chosen.
     */
    public final void setTicketForView(ContactItem ticketForView) {
        Intrinsics.checkParameterIsNotNull(ticketForView, "<set-?>");
        this.ticketForView = ticketForView;
    }

    public final ContactItem getTicketForView() {
        return ticketForView;
    }

    public final void setSelectedDiscount(TicketType selectedDiscount) {
        this.selectedDiscount = selectedDiscount;
    }

    public final TicketType getSelectedDiscount() {
        return selectedDiscount;
    }

    public final List<TicketType> getTicketTypes() {
        return (List<TicketType>) ticketTypes;
    }

    public final Order getUpdatedOrderTicket() {
        return updatedOrderTicket;
    }

    /**
     * Only the two orders and the display item are required; selectedDiscount and ticketTypes may
     * be null, as the presenter passes when an order has no ticket types.
     */
    public DiscountTicketData(Order originOrderTicket, ContactItem ticketForView, TicketType selectedDiscount, List<? extends TicketType> ticketTypes, Order updatedOrderTicket) {
        Intrinsics.checkParameterIsNotNull(originOrderTicket, "originOrderTicket");
        Intrinsics.checkParameterIsNotNull(ticketForView, "ticketForView");
        Intrinsics.checkParameterIsNotNull(updatedOrderTicket, "updatedOrderTicket");

        this.originOrderTicket = originOrderTicket;
        this.ticketForView = ticketForView;
        this.selectedDiscount = selectedDiscount;
        this.ticketTypes = ticketTypes;
        this.updatedOrderTicket = updatedOrderTicket;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; otherwise the object must be a DiscountTicketData whose
        // five fields all match under null-safe equality.
        if (this != o) {
            if (o instanceof DiscountTicketData) {
                DiscountTicketData other = (DiscountTicketData) o;
                if (Intrinsics.areEqual(this.originOrderTicket, other.originOrderTicket) && Intrinsics.areEqual(this.ticketForView, other.ticketForView) && Intrinsics.areEqual(this.selectedDiscount, other.selectedDiscount) && Intrinsics.areEqual(this.ticketTypes, other.ticketTypes) && Intrinsics.areEqual(this.updatedOrderTicket, other.updatedOrderTicket)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 and each step multiplies by 31. Because selectedDiscount and
        // ticketForView are included, setting either after the object is stored as a map key
        // changes its hash.
        int result = (this.originOrderTicket != null ? this.originOrderTicket.hashCode() : 0);
        result = result * 31 + (this.ticketForView != null ? this.ticketForView.hashCode() : 0);
        result = result * 31 + (this.selectedDiscount != null ? this.selectedDiscount.hashCode() : 0);
        result = result * 31 + (this.ticketTypes != null ? this.ticketTypes.hashCode() : 0);
        result = result * 31 + (this.updatedOrderTicket != null ? this.updatedOrderTicket.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all five fields in constructor order.
        String result = "DiscountTicketData(originOrderTicket=" + this.originOrderTicket + ", ticketForView=" + this.ticketForView + ", selectedDiscount=" + this.selectedDiscount + ", ticketTypes=" + this.ticketTypes + ", updatedOrderTicket=" + this.updatedOrderTicket + ")";

        return result;
    }
}
