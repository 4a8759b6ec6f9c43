/*
 * Holds one order: its passengers, seats, fees, pricing and counts, plus two lookups that the
 * Builder derives at build time. The setters only store values. build() then runs prepare(), which
 * numbers the seats and maps them by code, sorts the passenger list by row and seat, and groups
 * passengers who share a phone. findSeat and getPassengersByGroup read the maps that prepare
 * fills, so they hold data only once build() has run.
 */
package ru.rambler.buyticket.data.vo;

import ru.rambler.buyticket.presentation.widget.seats_picker.render.SeatViewBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Order3 implements Serializable
{
    private String orderCode;
    private List<Passenger> passengers;
    private String note;
    private int adultCount;
    private int childCount;
    private int seatCount;
    private boolean paid;
    private List<Seat2> seats;
    private List<Fee> fees;
    private Tariff pricing;
    private int discount;

    /**
     * Filled by indexSeats from the seat list; when two seats share a code, the later one replaces
     * the earlier in the map.
     */
    private HashMap<String, Seat2> seatsById;
    /**
     * Keyed by phone, and each list keeps its passengers in the row-and-seat order the sort gave
     * them. Passengers without a phone appear in no group.
     */
    private HashMap<String, List<Passenger>> passengersByGroup;

    public String getOrderCode()
    {
        return orderCode;
    }

    public List<Passenger> getPassengers()
    {
        return passengers;
    }

    public String getNote()
    {
        return note;
    }

    public int getAdultCount()
    {
        return adultCount;
    }

    public int getSeatCount()
    {
        return seatCount;
    }

    public boolean isPaid()
    {
        return paid;
    }

    public List<Seat2> getSeats()
    {
        return seats;
    }

    public List<Fee> getFees()
    {
        return fees;
    }

    public Tariff getPricing()
    {
        return pricing;
    }

    public int getDiscount()
    {
        return discount;
    }

    /**
     * Returns null for a code that is not in the seat list, and for every code before build() has
     * filled the map.
     */
    public Seat2 findSeat(String seatCode) {
        return seatsById.get(seatCode);
    }

    public static class Builder
    {
        private Order3 instance;

        public Builder()
        {
            instance = new Order3();

            // Both maps are created here so that prepare() can add to them without null checks.
            instance.passengersByGroup = new HashMap<>();
            instance.seatsById = new HashMap<>();
        }

        public Order3 build()
        {
            // Changes the built order and the caller's lists in place: seats get indexes and the
            // passenger list is sorted. Each call re-runs prepare() on the same instance, so a
            // second build() adds every phone owner to its group again.
            prepare();
            return instance;
        }

        /**
         * Order matters here: sorting before grouping makes each phone group list its passengers
         * in row and seat order. Seats and passengers must both have been set, because the loop
         * and the sort throw NullPointerException on a null list.
         */
        protected void prepare() {
            indexSeats();

            Collections.sort(instance.passengers);

            groupPassengers();
        }

        public Builder setPassengers(List<Passenger> passengers)
        {
            instance.passengers = passengers;
            return this;
        }

        public Builder setOrderCode(String orderCode)
        {
            instance.orderCode = orderCode;
            return this;
        }

        public Builder setNote(String note)
        {
            instance.note = note;
            return this;
        }

        public Builder setChildCount(int childCount)
        {
            instance.childCount = childCount;
            return this;
        }

        public Builder setAdultCount(int adultCount)
        {
            instance.adultCount = adultCount;
            return this;
        }

        public Builder setSeatCount(int seatCount)
        {
            instance.seatCount = seatCount;
            return this;
        }

        public Builder setPaid(boolean paid)
        {
            instance.paid = paid;
            return this;
        }

        public Builder setSeats(List<Seat2> seats)
        {
            instance.seats = seats;
            return this;
        }

        public Builder setFees(List<Fee> fees)
        {
            instance.fees = fees;
            return this;
        }

        public Builder setPricing(Tariff pricing)
        {
            instance.pricing = pricing;
            return this;
        }

        public Builder setDiscount(int discount)
        {
            instance.discount = discount;
            return this;
        }

        public void indexSeats() {
            int index = 0;
            // Indexes wrap at the number of seat colors: with three colors, five seats get 0, 1,
            // 2, 0, 1.
            for (Seat2 seat : instance.seats) {
                instance.seatsById.put(seat.getCode(), seat);

                seat.setIndex(index++);
                if (index >= SeatViewBuilder.seatColorIds.length) {
                    index = 0;
                }
            }
        }

        /**
         * Works in two passes. The first collects passengers with a non-empty phone into per-phone
         * lists. The second clears the checked-in flag of every member of any group where some
         * member is not checked in. Example: A and B share a phone, A is checked in and B is not,
         * so both end up not checked in. A passenger with no phone keeps their own flag.
         */
        public void groupPassengers() {
            //group by phone
            for (Passenger p : instance.passengers) {
                if (p.hasPhone()) {
                    List<Passenger> pp = instance.passengersByGroup.get(p.getPhone());
                    if (pp == null) {
                        instance.passengersByGroup.put(p.getPhone(), pp = new ArrayList<>());
                    }
                    pp.add(p);
                }
            }

            //fix checkIn
            for (List<Passenger> p : instance.passengersByGroup.values()) {
                for (Passenger pp : p) {
                    // resetCheckIn can run once for each unchecked member of a group; every run
                    // only sets false again, so the result is the same.
                    if (!pp.isCheckedIn()) {
                        resetCheckIn(p);
                    }
                }
            }
        }

        private void resetCheckIn(List<Passenger> passengers) {
            for (Passenger p : passengers) {
                p.setCheckedIn(false);
            }
        }
    }

    public HashMap<String, List<Passenger>> getPassengersByGroup() {
        return passengersByGroup;
    }
}
