/*
 * Converts a SectorInfo's hall data into the SeatMap that SeatMapRenderer draws, scaling every
 * coordinate with a PlaceScaler. It builds an optional screen layout from the hall's pricing
 * values, one label per fee, and one Seat for each passenger who has a colour category or is not
 * checked in. Colours come from resources, except that the screen colours prefer the ColorScheme
 * given at construction when one is present. Several builder setters carry values whose meaning is
 * fixed by how SeatMapRenderer reads them back, so the two classes have to change together.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.render;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Fee;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.Tariff;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.PlaceScaler;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.SectorInfo;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.Seat;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatLayout;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatMap;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatPosition;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatType;

public class SeatViewBuilder {

    /**
     * Indexed by the Seat2 index in buildSeats; an index outside 0–3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] seatColorIds = {
            R.color.seat_type_pallete0, R.color.seat_type_pallete1, R.color.seat_type_pallete2, R.color.seat_type_pallete3};
    public static final int[] seatSelectorIds = {
            R.drawable.selector_seat0, R.drawable.selector_seat1, R.drawable.selector_seat2, R.drawable.selector_seat3};
    public static final int disabledSeatColorId = R.color.seat_disabled;
    public static final int disabledSeatDrawableId = R.drawable.circle_seat_disabled;

    private final Context context;
    private final ColorScheme settings;

    public SeatViewBuilder(Context context, ColorScheme settings) {
        this.context = context;
        this.settings = settings;
    }

    public SeatMap buildSeatMap(SectorInfo placeModel, PlaceScaler placeScaler) {
        // setRowCount receives the seat spacing and setColumnCount the light text colour, which
        // the renderer uses as the label text size and colour.
        return new SeatMap.Builder()
                .setRowCount(placeScaler.getSeatSpacing())
                .setLayout(buildScreen(placeModel, placeScaler))
                .setMaxSeats(placeModel.getSectorId())
                .setLabels(buildLabels(placeModel, placeScaler))
                .setColumnCount(ContextCompat.getColor(context, R.color.global_text_light))
                .setGroupedSeats(placeModel.getHall().getPassengersByGroup())
                .setSeats(buildSeats(placeModel, placeScaler))
                .build();
    }

    private SeatLayout buildScreen(SectorInfo placeModel, PlaceScaler placeScaler) {
        final Order3 order = placeModel.getHall();
        final Tariff pricePoint = order.getPricing();
        // Without pricing data no layout is built, and the renderer then draws no screen.
        if (pricePoint != null) {
            return new SeatLayout.Builder()
                    .setRowGap(screenTextColor())
                    .setColumnGap(screenColor())
                    .setLeft(placeScaler.scaleX(pricePoint.getInfant()))
                    .setTop(placeScaler.scaleY(pricePoint.getStudent()))
                    .setWidth(placeScaler.scale(pricePoint.getChild()))
                    .setHeight(placeScaler.scale(pricePoint.getAdult()))
                    .setLabel(placeModel.getTitle()).build();
        }
        return null;
    }

    private List<SeatPosition> buildLabels(SectorInfo placeModel, PlaceScaler placeScaler) {
        final List<SeatPosition> labels = new ArrayList<>();
        // For example, with spacing 30 and seat size 20, a fee scaled to (100,50) gets its label
        // drawn at x 100−10+20 = 110 and y 50+10+20 = 80.
        final int labelOffset = placeScaler.getSeatSpacing() / 3;
        for (Fee fee : placeModel.getHall().getFees()) {
            labels.add(new SeatPosition.Builder().setName(fee.getName())
                    .setRow(placeScaler.scaleX(fee.getAmount()) - labelOffset + placeScaler.getSeatSize())
                    .setColumn(placeScaler.scaleY(fee.getCount()) + labelOffset + placeScaler.getSeatSize()).build());
        }
        return labels;
    }

    private List<Seat> buildSeats(SectorInfo placeModel, PlaceScaler placeScaler) {
        Order3 order = placeModel.getHall();
        List<Seat> seats = new ArrayList<>();
        for (Passenger passenger : order.getPassengers()) {
            int colorId = 0;
            // The passenger's document is the key into the hall's seat data; with no entry the
            // seat is COMMON and has no category colour.
            Seat2 place = order.findSeat(passenger.getDocument());
            SeatType type = place == null ? SeatType.COMMON : place.getZone();
            if (place != null) {
                final int colorIndex = place.getIndex();
                colorId = seatColorIds[colorIndex];
            } else if (!passenger.isCheckedIn()) {
                colorId = disabledSeatColorId;
            }
            // Seats without a category and without the disabled fallback are not drawn
            if (colorId > 0) {
                seats.add(new Seat.Builder()
                                .setZone(ContextCompat.getColor(context, colorId))
                                .setRow(selectedSeatsColor())
                                .setData(passenger)
                                .setColumn(ContextCompat.getColor(context, R.color.seat_disabled))
                                .setSelected(!passenger.isCheckedIn())
                                .setType(type)
                                .setX(placeScaler.scaleX(passenger.getAge()) + placeScaler.getSeatSize())
                                .setSize(placeScaler.scaleY(passenger.getFareId()) + placeScaler.getSeatSize())
                                .setPadding(placeScaler.getSeatSize())
                                .setHeight(ContextCompat.getColor(context, R.color.selected_seat_number_color))
                                .setWidth(context.getResources()
                                        .getInteger(R.integer.selected_seat_border_size))
                                .build()
                );
            }
        }
        return seats;
    }

    private int screenTextColor() {
        // Uses the ColorScheme colour when one was given, otherwise the resource colour.
        return hasSettings() ? settings.getScreenTextColor() : getColor(R.color.screen_text_color);
    }

    private int screenColor() {
        return hasSettings() ? settings.getScreenColor() : getColor(R.color.screen_color);
    }

    private int selectedSeatsColor() {
        return getColor(R.color.kassa_selected_seats_color);
    }

    private int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    private boolean hasSettings() {
        return settings != null;
    }
}
