/*
 * Callback for a chosen discount title and order ticket id.
 */
package ru.rambler.buyticket.presentation.screens.discount;

public interface DiscountSelectionListener {
    void updateTicketCount(String str, int i);
}
