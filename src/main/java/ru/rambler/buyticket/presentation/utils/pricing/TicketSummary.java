/*
 * Summary for a paid session, built from the per-item counts: each item adds its price, its markup
 * over the base price and its count, and contributes one text line.
 */
package ru.rambler.buyticket.presentation.utils.pricing;

import java.util.Map;
import java.util.Set;

import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class TicketSummary extends SummaryBase {
    protected TicketSummary(CheckoutState presenter) {
        super(presenter);
    }

    @Override
    public void compute() {
        StringBuilder sb = new StringBuilder();

        Map<TicketItem, Integer> ticketCounts = presenter.getExtraCounts();
        Set<TicketItem> ticketItems = ticketCounts.keySet();
        for (TicketItem item : ticketItems) {
            int count = ticketCounts.get(item);
            addPrice(item.getUnitPrice() * count);
            // The markup per unit is rounded before being multiplied. For example, a unit price of
            // 350.4 and a base price of 300 give 50.4, which rounds to 50, so 2 items add 100 to
            // value and 700.8 to price.
            addValue(Math.round((item.getUnitPrice() - item.getBasePrice())) * count);
            addSeats(count);
            // One line per item: display name, count and the fixed plural seat word.
            sb.append(item.getDisplayName()).append(", ").append(count).append(" места").append("\n");
        }

        setText(sb.toString());
    }
}
