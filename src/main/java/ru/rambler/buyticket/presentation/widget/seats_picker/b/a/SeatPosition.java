/*
 * Names one grid cell by column, row and a name string, set through the Builder. SeatMap keeps a
 * list of these as its labels.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b.a;

public class SeatPosition {
    private int column;
    private int row;
    private String name;

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getName() {
        return name;
    }

    /**
     * The Builder mutates one instance created in its constructor, so every call to build returns
     * that same object.
     */
    public static class Builder {

        private SeatPosition target;

        public Builder() {
            target = new SeatPosition();
        }

        public Builder setRow(int row) {
            this.target.row = row;
            return this;
        }

        public Builder setColumn(int column) {
            this.target.column = column;
            return this;
        }

        public Builder setName(String name) {
            this.target.name = name;
            return this;
        }

        public SeatPosition build() {
            return target;
        }
    }
}
