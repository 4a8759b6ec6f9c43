/*
 * Single-method callback that reports a change as an int named sizeType.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnSizeChangedListener {

    void onSizeChanged(int sizeType);
}
