/*
 * Checkout item with no data, only the fixed view type 18.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class PlaceholderItem extends CheckoutItem {

    @Override
    public int getViewType() {
        return 18;
    }
}
