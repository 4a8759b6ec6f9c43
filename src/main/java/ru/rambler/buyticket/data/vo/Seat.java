/*
 * Describes a seat by label, row and number, set through the nested Builder; equality and hashing
 * use label and row only, so two seats that differ just in number are equal.
 */
package ru.rambler.buyticket.data.vo;

public class Seat implements DataObject {

    private String label;
    private int row;
    private int number;

    @Deprecated
    public void setNumber(int number) {
        this.number = number;
    }

    public int getRow() {
        return row;
    }

    public String getLabel() {
        return label;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        // Label hash plus row, leaving out number, so it stays consistent with equals; a null
        // label and row 3 give 3.
        return (label != null ? label.hashCode() : 0) + row;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Seat) {
            Seat otherSeat = (Seat) obj;

            boolean sameLabel = label == null || label.equals(otherSeat.getLabel());
            // Together with sameLabel this makes a null label match only another null label: null
            // against "A" fails here, and "A" against null fails in the equals call.
            boolean nullOnlyMatchesNull = label != null || otherSeat.label == null;
            boolean sameRow = row == otherSeat.row;
            return sameLabel && nullOnlyMatchesNull && sameRow;
        }

        return false;
    }

    public static class Builder {

        private Seat seat;

        public Builder() {
            super();
            seat = new Seat();
        }

        public Builder setLabel(String label) {
            seat.label = label;
            return this;
        }

        public Builder setRow(int row) {
            seat.row = row;
            return this;
        }

        public Builder setNumber(int number) {
            seat.number = number;
            return this;
        }

        public Seat build() {
            return seat;
        }
    };
}
