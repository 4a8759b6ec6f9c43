/*
 * Seat key made for the picker view; it equals only another PickerSeat with the same number, and
 * sector and row are ignored.
 */
package ru.rambler.buyticket.presentation.utils.picker;

public class PickerSeat extends Seat {
    public PickerSeat(int sector, int row, int number) {
        super(sector,row,number);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PickerSeat
                && ((PickerSeat) obj).getNumber() == this.getNumber();
    }
}
