/*
 * Seat key made for the clear view; it equals only another ClearSeat with the same number, and
 * sector and row are ignored.
 */
package ru.rambler.buyticket.presentation.utils.picker;

public class ClearSeat extends Seat {
    public ClearSeat(int sector, int row, int number) {
        super(sector, row, number);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClearSeat
                && ((ClearSeat) obj).getNumber() == this.getNumber();
    }
}
