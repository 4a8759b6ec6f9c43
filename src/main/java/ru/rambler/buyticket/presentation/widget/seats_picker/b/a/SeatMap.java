/*
 * Bundles what the picker needs for one map: the seat list, label positions, row and column
 * counts, the selection limit, a layout, and a map from group key to passengers. getSeats returns
 * the stored list itself, so when SeatTouchHandler sorts it, the map's own order changes. The
 * handler also uses maxSeats as the cap and getSeatsByGroup to find the passengers that are
 * toggled together.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b.a;

import java.util.HashMap;
import java.util.List;

import ru.rambler.buyticket.data.vo.Passenger;

public class SeatMap {
    private List<Seat> seats;
    private List<SeatPosition> labels;
    /**
     * SeatTouchHandler looks groups up using a passenger's phone as the key.
     */
    private HashMap<String, List<Passenger>> groupedSeats;
    private int rowCount;
    private int columnCount;
    private int maxSeats;
    private SeatLayout layout;

    public List<Seat> getSeats() {
        return seats;
    }

    public List<SeatPosition> getLabels() {
        return labels;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public SeatLayout getLayout() {
        return layout;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public static class Builder {

        private SeatMap target;

        public Builder() {
            target = new SeatMap();
        }

        public Builder setSeats(List<Seat> seats) {
            this.target.seats = seats;
            return this;
        }

        public Builder setLabels(List<SeatPosition> labels) {
            this.target.labels = labels;
            return this;
        }

        public Builder setRowCount(int rowCount) {
            this.target.rowCount = rowCount;
            return this;
        }

        public Builder setMaxSeats(int maxSeats) {
            this.target.maxSeats = maxSeats;
            return this;
        }

        public Builder setGroupedSeats(HashMap<String, List<Passenger>> groupedSeats) {
            this.target.groupedSeats = groupedSeats;
            return this;
        }

        public Builder setLayout(SeatLayout layout) {
            this.target.layout = layout;
            return this;
        }

        public Builder setColumnCount(int columnCount) {
            this.target.columnCount = columnCount;
            return this;
        }

        public SeatMap build() {
            return target;
        }

    }

    /**
     * Returns null when the key has no group, which SeatTouchHandler treats as a single seat.
     * Throws NullPointerException if setGroupedSeats was never called.
     */
    public List<Passenger> getSeatsByGroup(String group) {
        return groupedSeats.get(group);
    }
}
