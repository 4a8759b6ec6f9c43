/*
 * Single-method callback that reports a new integer index.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnIndexChangedListener {

    void onIndexChanged(int index);
}
