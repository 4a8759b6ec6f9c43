/*
 * Screen display states that UiUtils.showStateById maps onto view visibility.
 */
package ru.rambler.kassa.sdk.ui3;

public enum  LoadState {

    loading, hasData, noData, apiError, apiErrorRepeatable, error, errorRepeatable

}
