/*
 * Describes one seat in the picker: its Passenger, pixel position and size, grid row and column,
 * type, zone and selection state, all set through the nested Builder. updateDistance stores the
 * seat's distance to a touch point. compareTo orders by that value, so after the distances are
 * refreshed, sorting a seat list puts the nearest seat first.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b.a;

import ru.rambler.buyticket.data.vo.Passenger;

/**
 * Raw Comparable: compareTo casts its argument to Seat, so comparing a Seat with any other type
 * throws ClassCastException.
 */
public class Seat implements Comparable {
    private Passenger data;

    private int x;
    private int width;
    private int height;
    private int size;

    private int row;
    private int column;

    /**
     * Distance from the last touch passed to updateDistance. It is 0 until updateDistance has run.
     */
    private int distance;

    private boolean selected;
    private int padding;
    private SeatType type;
    private int zone;

    @Override
    public int compareTo(Object another) {
        return compareByDistance((Seat) another);
    }

    public Passenger getData() {
        return data;
    }

    public int getX() {
        return x;
    }

    public int getSize() {
        return size;
    }

    public int getPadding() {
        return padding;
    }

    public SeatType getType() {
        return type;
    }

    public int getDistance() {
        return distance;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getZone() {
        return zone;
    }

    /**
     * The result is stored rather than returned, so compareTo uses the value from the most recent
     * call. The int cast truncates toward zero, so 5.9 becomes 5.
     */
    public void updateDistance(int x, int y) {
        this.distance = (int) Math.sqrt(Math.pow(this.x - x, 2) + Math.pow(
                this.size - y, 2));
    }

    public boolean isSelected() {
        return selected;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Setters write straight into one Seat and return the builder for chaining. build returns that
     * same instance, not a copy.
     */
    public static class Builder {

        private Seat target;

        public Builder() {
            target = new Seat();
        }

        public Builder setData(Passenger child) {
            this.target.data = child;
            return this;
        }

        public Builder setX(int x) {
            this.target.x = x;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.target.selected = selected;
            return this;
        }

        public Builder setType(SeatType type) {
            this.target.type = type;
            return this;
        }

        public Builder setColumn(int column) {
            this.target.column = column;
            return this;
        }

        public Builder setRow(int row) {
            this.target.row = row;
            return this;
        }

        public Builder setSize(int seatSize) {
            this.target.size = seatSize;
            return this;
        }

        public Builder setPadding(int padding) {
            this.target.padding = padding;
            return this;
        }

        public Builder setZone(int zone) {
            this.target.zone = zone;
            return this;
        }

        public Builder setWidth(int width) {
            this.target.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.target.height = height;
            return this;
        }

        public Seat build() {
            return target;
        }
    }

    /**
     * Ascending by distance, and equal distances return 0. Collections.sort is stable, so seats at
     * the same distance keep their earlier relative order.
     */
    public int compareByDistance(Seat other) {
        return (distance < other.distance)
                ? -1 : ((distance == other.distance)
                ? 0 : 1);
    }
}
