/*
 * Computes an order's total price, ticket count and price-difference sum, then exposes them
 * through getters. Each add method first resets all three, so the figures describe the last call
 * only. If orderPurchaseInfo is null, the method returns before the reset and the earlier figures
 * stay. Both add methods then add discount lines as price times count.
 */
package ru.rambler.buyticket.utils.order;

import android.content.res.Resources;

import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.presentation.utils.pricing.RowGrouper;
import ru.rambler.kassa.util.NumberFormatter;

public class OrderTotals {
    private int ticketCount;
    private double total;
    private Resources resources;
    /**
     * Receives the order, passengers and purchase text in addOrderItems before the totals are
     * summed.
     */
    private RowGrouper summaryBuilder;
    /**
     * Sum of (discounted price minus full price) over the tickets; it is not itself a price total.
     */
    private double discountedTotal;

    public OrderTotals(Resources resources) {
        this.resources = resources;
        summaryBuilder = new RowGrouper();
    }

    /**
     * Calculates total price and ticket count for all order items
     *
     * @param order              order data
     * @param selectedPassengers selected passenger list
     * @param orderPurchaseInfo  order item list
     * @param sPassengers        auxiliary map of passenger data by key
     * @param discounts          discount count
     * @param discountPrices     discount values
     */
    public void addOrderItems(Order3 order, List<Passenger> selectedPassengers, StringBuilder orderPurchaseInfo,
                              Map<String, Passenger> sPassengers, Map<Integer, Integer> discounts, Map<Integer, Double> discountPrices) {
        if (orderPurchaseInfo == null) {
            return;
        }
        reset();
        summaryBuilder.groupRows(order, selectedPassengers, orderPurchaseInfo, sPassengers);
        // Each entry's passenger document is used to look up its seat in the order. The seat's
        // discounted price goes into total and its difference from the full price goes into
        // discountedTotal.
        for (String row : sPassengers.keySet()) {
            final Passenger passenger = sPassengers.get(row);
            final Seat2 seat = order.findSeat(passenger.getDocument());
            total += seat.getDiscountedPrice();
            discountedTotal += (seat.getDiscountedPrice() - seat.getPrice());
        }
        // One ticket per passenger entry, counted after groupRows has run on sPassengers.
        ticketCount = sPassengers.size();
        // discountPrices must hold every id in discounts, because a missing id unboxes null. For
        // example, {5: 2} with price 150.0 for id 5 adds 300.0 to total.
        if (discounts != null) {
            for (Map.Entry<Integer, Integer> entry : discounts.entrySet()) {
                final int id = entry.getKey();
                final int value = entry.getValue();
                total += discountPrices.get(id) * value;
            }
        }
    }

    /**
     * Calculates total price and ticket count for all price items
     *
     * @param orderPurchaseInfo order item list
     * @param priceCounts       order item price count map
     * @param discounts         discount count
     * @param discountPrices    discount values
     */
    public void addPriceCounts(StringBuilder orderPurchaseInfo, Map<TicketItem, Integer> priceCounts, Map<Integer, Integer> discounts, Map<Integer, Double> discountPrices) {
        if (orderPurchaseInfo == null) {
            return;
        }
        reset();
        // For example, a count of 2 with unit price 900 and base price 1000 adds 1800 to total,
        // -200 to discountedTotal and 2 to ticketCount.
        for (Map.Entry<TicketItem, Integer> entry : priceCounts.entrySet()) {
            final TicketItem priceItem = entry.getKey();
            final int count = entry.getValue();
            total += count * priceItem.getUnitPrice();
            discountedTotal += count * (priceItem.getUnitPrice() - priceItem.getBasePrice());
            ticketCount += count;
        }
        if (discounts != null) {
            for (Map.Entry<Integer, Integer> entry : discounts.entrySet()) {
                final int id = entry.getKey();
                final int value = entry.getValue();
                total += discountPrices.get(id) * value;
            }
        }
    }

    public double getTotal() {
        return total;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * Formats total with NumberFormatter and inserts it into the currency string resource.
     */
    public String getFormattedTotal() {
        return resources.getString(R.string.format_currency_price, NumberFormatter.format(total));
    }

    public double getDiscountedTotal() {
        return discountedTotal;
    }

    /**
     * Called at the start of each add method, so repeated calls replace the figures instead of
     * adding to them.
     */
    private void reset() {
        ticketCount = 0;
        total = 0.0d;
        discountedTotal = 0.0d;
    }
}
