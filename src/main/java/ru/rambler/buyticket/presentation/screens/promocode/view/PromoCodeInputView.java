/*
 * Marker view type for the promo-code step; it adds nothing.
 */
package ru.rambler.buyticket.presentation.screens.promocode.view;

public interface PromoCodeInputView extends PromoCodeView {
}
