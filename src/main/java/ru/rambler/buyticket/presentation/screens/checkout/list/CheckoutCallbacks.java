/*
 * Callback contract with four events: a refresh, a selected position, a changed query string and a
 * visibility change.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

public interface CheckoutCallbacks {
    void onRefresh();

    void onPositionSelected(int position);

    void onQueryChanged(String query);

    void onVisibilityChanged(boolean visible);
}
