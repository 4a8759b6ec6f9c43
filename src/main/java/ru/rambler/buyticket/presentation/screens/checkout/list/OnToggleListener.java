/*
 * Single-method callback that reports a boolean checked state.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnToggleListener {

    void onToggled(boolean checked);
}
