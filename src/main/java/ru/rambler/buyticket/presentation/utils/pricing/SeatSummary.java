/*
 * Summary for an unpaid session: it counts the chosen seat tickets and sets the text to the
 * row-grouped seat listing, leaving price and value at zero.
 */
package ru.rambler.buyticket.presentation.utils.pricing;

import java.util.Map;

import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class SeatSummary extends SummaryBase {
    private RowGrouper rowGrouper = new RowGrouper();

    protected SeatSummary(CheckoutState presenter) {
        super(presenter);
    }

    @Override
    public void compute() {

        Map<String, Passenger> seatTickets = presenter.getSeatTickets();

        // Counts every entry in seatTickets, including ones whose seat the session cannot find and
        // which are therefore left out of the text.
        addSeats(seatTickets.size());

        StringBuilder sb = new StringBuilder();
        // A null passengers list skips collecting matched tickets.
        rowGrouper.groupRows(presenter.getSession(), null, sb, seatTickets);
        setText(sb.toString());
    }
}
