/*
 * Marker view type for the SMS-code step; it adds nothing.
 */
package ru.rambler.buyticket.presentation.screens.promocode.view;

public interface SmsCodeInputView extends PromoCodeView {
}
