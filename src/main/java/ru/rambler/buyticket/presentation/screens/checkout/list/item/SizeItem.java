/*
 * Checkout item holding only a SMALL or BIG size, with view type 11; the private constructor means
 * instances come from createSmall or createBig, so size is never null.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class SizeItem extends CheckoutItem {

    private Size size;

    private SizeItem(Size size) {
        this.size = size;
    }

    public static SizeItem createSmall() {
        return new SizeItem(Size.SMALL);
    }

    public static SizeItem createBig() {
        return new SizeItem(Size.BIG);
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public Size getSize() {
        return size;
    }

    public enum Size {
        SMALL, BIG
    }

}
