package ru.rambler.kassa.sdk.order;

import android.app.Activity;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.main.OrderActivity;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.ScheduleEntry;
import ru.rambler.kassa.sdk.domain.vo.Seat;

/** Opens the checkout of a session; its result comes back under request code 777. */
public class OrderNavigator {

    /**
     * The checkout receives only the state; everything it needs must be inside it.
     */
    public void openCheckout(CheckoutState state, Activity activity) {
        OrderActivity.start(activity, state);
    }

    /** The seat chip of a session at a place: its id is the session's. */
    public void openOrder(Place place, Event event, Seat seat, Activity activity) {
        openCheckout(new CheckoutState(seat.getId()), activity);
    }

    /**
     * The entry needs at least one session; only the first one's id is passed on.
     */
    public void openTicket(ScheduleEntry entry, Activity activity) {
        // A sport row holds one session; its own id slot carries the fan identification type.
        openCheckout(new CheckoutState(entry.getSessions().get(0).getId()), activity);
    }
}
