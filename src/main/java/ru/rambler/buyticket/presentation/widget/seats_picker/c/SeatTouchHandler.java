/*
 * Turns a tap on the seat map into a selection change. It measures every seat's distance to the
 * tap, sorts the map's seat list nearest first and takes the first seat. If that seat is within
 * the hit radius and its passenger is checked in, the passenger and its whole group are toggled in
 * the selected map. If adding them would pass the map's limit, the limit is reported to the
 * listener and nothing is added.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.c;

import android.view.MotionEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.Seat;
import ru.rambler.buyticket.presentation.widget.seats_picker.b.a.SeatMap;

public class SeatTouchHandler {
    public boolean handleTouch(MotionEvent event, PlaceMapView.SeatsStateListener listener,
                               SeatMap seatMap, Map<String, Passenger> selectedSeats) {

        // This must run first: it reorders seatMap's own list, so index 0 below is the seat
        // nearest the tap.
        updateDistances(event, seatMap);

        boolean result = false;

        Seat seat = seatMap.getSeats().get(0);

        // The hit radius is three paddings and the comparison is strict. With a padding of 10, a
        // distance of 29 counts as a hit and 30 does not.
        boolean seatZone = seat.getDistance() < seat.getPadding() * 3;
        boolean available = seat.getData().isCheckedIn();

        if (seatZone && available) {
            Passenger passenger = seat.getData();

            // If selectedSeats is null, nothing is changed and false is returned, even when the
            // tap hits a seat.
            if (selectedSeats != null) {
                List<Passenger> groupSeats = seatMap.getSeatsByGroup(passenger.getPhone());
                // If any member of the group is already selected, the whole group is removed
                // rather than added.
                if (containsSeat(selectedSeats, passenger, groupSeats)) {
                    removeGroup(selectedSeats, passenger, groupSeats);
                } else {
                    int maxSeats = seatMap.getMaxSeats();
                    int size = selectedSeats.size();
                    // With no group the seat counts as one. For example, 3 selected, a group of 2
                    // and a limit of 4 gives 5 > 4, so the listener receives 4 and the method
                    // returns false.
                    int seatsCount = groupSeats != null ? groupSeats.size() : 1;
                    if (size + seatsCount > maxSeats) {
                        listener.onSeatClicked(maxSeats);
                        return false;
                    } else {
                        addGroup(selectedSeats, passenger, groupSeats);
                    }
                }
                // Reached after either a removal or an addition, and the listener receives the
                // same map that was just changed.
                listener.onSelectionChanged(selectedSeats);
                result = true;
            }
        }
        return result;
    }

    /**
     * Entries are keyed by ticket id. Removing an id that is not present does nothing.
     */
    private void removeGroup(Map<String, Passenger> selectedSeats, Passenger passenger, List<Passenger> groupSeats) {
        selectedSeats.remove(passenger.getTicketId());
        if (groupSeats != null) {
            for (Passenger p : groupSeats) {
                selectedSeats.remove(p.getTicketId());
            }
        }
    }

    /**
     * Putting by ticket id means a passenger that also appears in groupSeats replaces its own
     * entry instead of adding a second one.
     */
    private void addGroup(Map<String, Passenger> selectedSeats, Passenger passenger, List<Passenger> groupSeats) {
        selectedSeats.put(passenger.getTicketId(), passenger);
        if (groupSeats != null) {
            for (Passenger p : groupSeats) {
                selectedSeats.put(p.getTicketId(), p);
            }
        }
    }

    private boolean containsSeat(Map<String, Passenger> selectedSeats, Passenger passenger, List<Passenger> groupSeats) {
        boolean contains = selectedSeats.containsKey(passenger.getTicketId());
        if (!contains && groupSeats != null) {
            // check group seats
            for (Passenger p : groupSeats) {
                if (selectedSeats.containsKey(p.getTicketId())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    private void updateDistances(MotionEvent event, SeatMap seatMap) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());

        List<Seat> seats = seatMap.getSeats();
        for (Seat seat : seats) {
            seat.updateDistance(x, y);
        }

        Collections.sort(seats);
    }


}
