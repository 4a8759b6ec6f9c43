package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Seat Item carrying its id, code, display name, booked and free flags, index, price as a whole
 * number, and its Section. It is filled through the Builder. OrderSummary uses the section to
 * group seats, so the section's id and title decide which group a seat joins.
 */
public class Seat implements Item {
    private long id;
    private String name;
    private String code;
    /**
     * booked and free are independent flags that the Builder sets separately. Nothing here derives
     * one from the other.
     */
    private boolean booked;
    private long price;
    private int index;
    /**
     * Compared by Section.equals when seats are grouped, so two seats with equal sections land in
     * the same bucket.
     */
    private Section section;
    private boolean free;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public long getPrice() {
        return price;
    }

    public boolean isBooked() {
        return booked;
    }

    public int getIndex() {
        return index;
    }

    public Section getSection() {
        return section;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * Assigns directly into one Seat and returns this for chaining. build hands back that same
     * Seat, so a Builder should not be reused for a second seat.
     */
    public static class Builder {
        private Seat seat = new Seat();

        public Builder withCode(String code) {
            seat.code = code;
            return this;
        }

        public Builder withFree(boolean free) {
            seat.free = free;
            return this;
        }

        public Builder withIndex(int index) {
            seat.index = index;
            return this;
        }

        public Builder withId(long id) {
            seat.id = id;
            return this;
        }

        public Builder withSection(Section section) {
            seat.section = section;
            return this;
        }

        public Builder withName(String name) {
            seat.name = name;
            return this;
        }

        public Builder withBooked(boolean booked) {
            seat.booked = booked;
            return this;
        }

        public Builder withPrice(long price) {
            seat.price = price;
            return this;
        }

        public Seat build() {
            return seat;
        }
    }
}
