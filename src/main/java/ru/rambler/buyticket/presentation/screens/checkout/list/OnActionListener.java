/*
 * Single-method callback for an action that carries no arguments.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface OnActionListener {

    void onAction();
}
