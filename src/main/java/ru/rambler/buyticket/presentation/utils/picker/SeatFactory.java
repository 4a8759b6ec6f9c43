/*
 * Picks the seat key class from the id of the tapped view: the picker view gives PickerSeat, the
 * clear view gives ClearSeat, and any other view gives a plain Seat.
 */
package ru.rambler.buyticket.presentation.utils.picker;

import android.view.View;

import ru.rambler.buyticket.R;

public class SeatFactory {
    public static SeatKey create(View view, int sector, int row, int number) {
        return (view.getId() == R.id.tvIdPicker) ? new PickerSeat(sector, row, number) :
                (view.getId() == R.id.lnClear) ? new ClearSeat(sector, row, number) : new Seat(sector, row, number);
    }
}
