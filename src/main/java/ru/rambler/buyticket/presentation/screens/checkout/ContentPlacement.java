/*
 * Values passed to the checkout view's showLoading and hideLoading to choose a placement.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

public enum ContentPlacement {
    ON_CONTENT, OVER_CONTENT
}
