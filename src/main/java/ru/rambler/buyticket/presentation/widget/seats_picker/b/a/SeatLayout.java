/*
 * Holds the placement of a seat area: left, top, width, height, a label, and row and column gaps,
 * all set through the Builder. Only left and width have getters. The other values can be written
 * but not read back outside the class.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b.a;

public class SeatLayout {
    private int left;
    private int top;
    private int width;
    private int height;
    private String label;
    private int rowGap;
    private int columnGap;

    public int getLeft() {
        return left;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Setters return the builder for chaining. build hands out the instance the setters wrote
     * into, so later setter calls still change it.
     */
    public static class Builder {

        private SeatLayout target;

        public Builder() {
            target = new SeatLayout();
        }

        public Builder setLeft(int left) {
            this.target.left = left;
            return this;
        }

        public Builder setTop(int top) {
            this.target.top = top;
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

        public Builder setLabel(String label) {
            this.target.label = label;
            return this;
        }

        public Builder setRowGap(int rowGap) {
            this.target.rowGap = rowGap;
            return this;
        }

        public Builder setColumnGap(int columnGap) {
            this.target.columnGap = columnGap;
            return this;
        }

        public SeatLayout build() {
            return target;
        }
    }
}
