/*
 * Chooses the summary type from the session and computes it: a paid session gets TicketSummary,
 * and any other session gets SeatSummary.
 */
package ru.rambler.buyticket.presentation.utils.pricing;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class SummaryFactory {
    public static SummaryBase create(CheckoutState presenter) {
        SummaryBase summary;
        if (presenter.getSession().isPaid()) {
            summary = new TicketSummary(presenter);
        } else {
            summary = new SeatSummary(presenter);
        }
        // compute runs once here; calling it again on the same object would add the totals a
        // second time.
        summary.compute();
        return summary;
    }
}
