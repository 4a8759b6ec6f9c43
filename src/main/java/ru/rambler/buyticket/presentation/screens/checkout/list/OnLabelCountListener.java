/*
 * Single-method callback that reports a label paired with an integer count.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnLabelCountListener {

    void onLabelCountChanged(String label, int count);
}
