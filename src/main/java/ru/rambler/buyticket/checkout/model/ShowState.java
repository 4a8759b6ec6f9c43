/*
 * The three outcomes ShowPolicy reports for a show's age check.
 */
package ru.rambler.buyticket.checkout.model;

public enum ShowState {
    SHOWN,
    DID_NOT_SHOWN,
    NO_NEED_SHOW
}
