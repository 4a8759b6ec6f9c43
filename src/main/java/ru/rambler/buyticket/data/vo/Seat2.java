/*
 * Describes one seat: its code, label, row, zone and position, its availability, several prices
 * and a fee, the ticket types it allows, and a display index. Every field except index is set
 * through the Builder. index is written afterwards by Order3's builder, which cycles it through
 * the seat color count. Equality and the hash use the code alone.
 */
package ru.rambler.buyticket.data.vo;

import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatType;

import java.io.Serializable;
import java.util.List;

public class Seat2 implements Serializable
{
    private String code;
    private String label;
    private SeatType zone;
    private double price;
    private double basePrice;
    private double discountedPrice;
    private String row;
    private double fee;
    private boolean available;
    private int position;
    private String note;
    /**
     * Runs from 0 up to one less than the length of SeatViewBuilder.seatColorIds, as Order3's
     * indexSeats assigns it. It stays 0 if the seat never passes through that builder.
     */
    private int index;

    /**
     * Stored by reference as given to the Builder, and null if it was never set.
     */
    private List<TicketType> ticketTypes;

    public int getIndex() {
        return index;
    }

    /**
     * Order3's builder calls this after the seat is built, because the Seat2 Builder has no setter
     * for index.
     */
    @Deprecated
    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getCode()
    {
        return code;
    }

    public String getLabel()
    {
        return label;
    }

    public SeatType getZone()
    {
        return zone;
    }

    public double getPrice()
    {
        return price;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getRow()
    {
        return row;
    }

    public double getFee() {
        return fee;
    }

    public boolean isAvailable()
    {
        return available;
    }

    public int getPosition()
    {
        return position;
    }

    public String getNote()
    {
        return note;
    }

    public List<TicketType> getTicketTypes()
    {
        return ticketTypes;
    }

    /**
     * Two seats with the same code are equal even if their prices, availability or row differ, and
     * two seats with null codes are also equal. hashCode follows the same rule, so hash-based sets
     * keep one seat per code.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Seat2 seat2 = (Seat2) o;

        if (code != null ? !code.equals(seat2.code) : seat2.code != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // A null code hashes to 0, which matches equals treating two null codes as equal.
        return code != null ? code.hashCode() : 0;
    }

    public static class Builder
    {
        private Seat2 instance;

        public Builder()
        {
            instance = new Seat2();
        }

        public Seat2 build()
        {
            return instance;
        }

        public Builder setCode(String code)
        {
            instance.code = code;
            return this;
        }

        public Builder setLabel(String label)
        {
            instance.label = label;
            return this;
        }

        public Builder setRow(String row)
        {
            instance.row = row;
            return this;
        }

        public Builder setNote(String note)
        {
            instance.note = note;
            return this;
        }

        public Builder setZone(SeatType zone)
        {
            instance.zone = zone;
            return this;
        }

        public Builder setPrice(double price)
        {
            instance.price = price;
            return this;
        }

        public Builder setBasePrice(double basePrice) {
            instance.basePrice = basePrice;
            return this;
        }

        public Builder setDiscountedPrice(double discountedPrice) {
            instance.discountedPrice = discountedPrice;
            return this;
        }

        public Builder setFee(double fee) {
            instance.fee = fee;
            return this;
        }

        public Builder setAvailable(boolean available)
        {
            instance.available = available;
            return this;
        }

        public Builder setPosition(int position)
        {
            instance.position = position;
            return this;
        }

        public Builder setTicketTypes(List<TicketType> ticketTypes)
        {
            instance.ticketTypes = ticketTypes;
            return this;
        }
    }
}
