package ru.rambler.buyticket;

import android.app.Activity;
import android.content.Intent;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

/**
 * Ends the buy flow after a successful payment: the bought ticket (null when the payment screen
 * returned none) goes back to the screen that started the order under "ticket_key".
 */
public final class Router {

    private Router() {
    }

    public static void openTicket(Activity activity, CheckoutState state, EventInfo ticket) {
        Intent data = new Intent();
        // With no ticket the result is still RESULT_OK with an empty intent. The caller must treat
        // a missing "ticket_key" as a success without a ticket.
        if (ticket != null) {
            data.putExtra("ticket_key", ticket);
        }
        // setResult must come before finish, or the result does not reach the caller.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
