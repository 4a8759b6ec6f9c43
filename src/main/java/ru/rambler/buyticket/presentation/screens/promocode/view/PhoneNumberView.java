/*
 * Extra phone-step callbacks for the resend countdown, the attempts message, edit suppression and
 * the button reset.
 */
package ru.rambler.buyticket.presentation.screens.promocode.view;

public interface PhoneNumberView extends PromoCodeView {
    void showResendTimer(long timeMillis);

    void setAttemptsInfoVisible(boolean visible);

    void setSuppressTextChanges(boolean suppressed);

    void resetNextButton();
}
