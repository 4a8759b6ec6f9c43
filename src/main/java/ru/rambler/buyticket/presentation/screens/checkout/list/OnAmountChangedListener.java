/*
 * Single-method callback that reports an integer count together with a boolean add flag.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnAmountChangedListener {

    void onAmountChanged(int count, boolean add);
}
