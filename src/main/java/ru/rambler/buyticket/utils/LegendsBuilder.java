/*
 * Builds the seat-map legend for an order. Each seat gets one entry with its label, colour and
 * discounted price formatted as currency, and one final entry for busy seats follows, with the
 * disabled colour and no price.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.presentation.screens.levelmap.LegendsAdapter;
import ru.rambler.buyticket.presentation.widget.seats_picker.render.SeatViewBuilder;
import ru.rambler.kassa.util.NumberFormatter;

public class LegendsBuilder {
    public static List<LegendsAdapter.Legend> buildLegends(Context context, Order3 order) {
        // Sized for every seat plus the busy entry.
        List<LegendsAdapter.Legend> legends = new ArrayList<>(order.getSeats().size() + 1);
        for (Seat2 seat : order.getSeats()) {
            String formattedCurrency = context.getResources().getString(
                    R.string.format_currency_price, NumberFormatter.format(seat.getDiscountedPrice()));
            String label = seat.getLabel();
            // The seat's index selects its colour, so it must lie within seatColorIds or the
            // lookup throws.
            int seatColor = SeatViewBuilder.seatColorIds[seat.getIndex()];
            legends.add(new LegendsAdapter.Legend(label, seatColor, formattedCurrency));
        }
        String busySeats = context.getResources().getString(R.string.title_seat_is_busy);
        legends.add(new LegendsAdapter.Legend(busySeats, SeatViewBuilder.disabledSeatColorId, null));
        return legends;
    }
}
