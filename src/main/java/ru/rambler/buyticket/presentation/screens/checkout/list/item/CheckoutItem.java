/*
 * Common base for checkout list items; each subclass reports an int view type.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public abstract class CheckoutItem {
    public abstract int getViewType();
}
