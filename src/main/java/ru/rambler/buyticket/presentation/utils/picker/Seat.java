/*
 * Seat key that stores sector, row and number, but compares and hashes only by number, so seat 5
 * in different rows or sectors counts as equal.
 */
package ru.rambler.buyticket.presentation.utils.picker;

public class Seat implements SeatKey {
    private int sector;
    private int row;
    private int number;

    public Seat(int sector, int row, int number) {
        this.sector = sector;
        this.row = row;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, which is consistent with equals; both subclasses inherit
        // it.
        return this.getNumber();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Seat
                && ((Seat) obj).number == this.number;
    }
}
