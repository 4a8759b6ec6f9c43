/*
 * Describes one line of tickets: code, name, quantity, sort order, prices, discount, tax,
 * currency, refund flag and an optional TicketType. When a ticket type is set, the display name,
 * unit price, base price and type id come from that type instead of the item's own fields. Without
 * a type, the item's own name and prices are returned. equals and hashCode compare the stored
 * fields, not these getter results.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class TicketItem implements Serializable {
    private String code;
    private String name;
    private double basePrice;
    private double discount;
    private double unitPrice;
    private String currency;
    private double tax;
    private boolean refundable;

    private int quantity;
    private String note;
    private int sortOrder;

    private TicketType ticketType;

    /**
     * With a ticket type whose description is reduced, the name Entry gives Entry (reduced).
     * Without a type, only the name is returned, and it may be null.
     */
    public String getDisplayName() {
        return hasTicketType() ? (name + " (" + ticketType.getDescription() + ")") : name;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getUnitPrice() {
        // With a ticket type set, the value is the type's getTax(), not the unitPrice field; with
        // no type, it is unitPrice as set.
        return hasTicketType() ? ticketType.getTax() : unitPrice;
    }

    /**
     * With a ticket type set, the type's getPrice() replaces the basePrice field.
     */
    public double getBasePrice() {
        return hasTicketType() ? ticketType.getPrice() : basePrice;
    }

    public String getCode() {
        return code;
    }

    /**
     * The currency field is never returned. The result is the ticket type's id (kept as its title),
     * or null when there is no type.
     */
    public String getTicketTypeId() {
        return hasTicketType() ? ticketType.getTitle() : null;
    }

    /**
     * Checked on every call, so setting the type on the builder changes what the getters above
     * return.
     */
    private boolean hasTicketType() {
        return ticketType != null;
    }

    public static class Builder {
        private TicketItem instance;

        public Builder() {
            instance = new TicketItem();
        }

        public TicketItem build() {
            return instance;
        }

        public Builder setCode(String code) {
            instance.code = code;
            return this;
        }

        public Builder setName(String name) {
            instance.name = name;
            return this;
        }

        public Builder setBasePrice(double basePrice) {
            instance.basePrice = basePrice;
            return this;
        }

        public Builder setDiscount(double discount) {
            instance.discount = discount;
            return this;
        }

        public Builder setUnitPrice(double unitPrice) {
            instance.unitPrice = unitPrice;
            return this;
        }

        public Builder setCurrency(String currency) {
            instance.currency = currency;
            return this;
        }

        public Builder setTax(double tax) {
            instance.tax = tax;
            return this;
        }

        public Builder setNote(String note) {
            instance.note = note;
            return this;
        }

        public Builder setQuantity(int quantity) {
            instance.quantity = quantity;
            return this;
        }

        public Builder setSortOrder(int sortOrder) {
            instance.sortOrder = sortOrder;
            return this;
        }

        public Builder setTicketType(TicketType ticketType) {
            instance.ticketType = ticketType;
            return this;
        }


        public Builder setRefundable(boolean refundable) {
            instance.refundable = refundable;
            return this;
        }
    }

    /**
     * Compares every stored field, including currency, note and the type itself, rather than the
     * getter results. Two items with the same type but different unitPrice fields are therefore
     * unequal, even though getUnitPrice returns the same value for both. Double.compare makes NaN
     * equal to NaN and 0.0 unequal to -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketItem that = (TicketItem) o;

        if (Double.compare(that.basePrice, basePrice) != 0) {
            return false;
        }
        if (Double.compare(that.discount, discount) != 0) {
            return false;
        }
        if (Double.compare(that.unitPrice, unitPrice) != 0) {
            return false;
        }
        if (Double.compare(that.tax, tax) != 0) {
            return false;
        }
        if (refundable != that.refundable) {
            return false;
        }
        if (quantity != that.quantity) {
            return false;
        }
        if (sortOrder != that.sortOrder) {
            return false;
        }
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        if (note != null ? !note.equals(that.note) : that.note != null) {
            return false;
        }
        // Null types are equal only to null types; otherwise TicketType.equals decides.
        return ticketType != null ? ticketType.equals(that.ticketType) : that.ticketType == null;
    }

    /**
     * Combines the same fields that equals compares, in a fixed order with multiplier 31, so equal
     * items always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Each double is folded by XORing the high and low 32 bits of its raw bit pattern. For
        // example, 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
        temp = Double.doubleToLongBits(basePrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(discount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(unitPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        temp = Double.doubleToLongBits(tax);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (refundable ? 1 : 0);
        result = 31 * result + quantity;
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
        return result;
    }
}
