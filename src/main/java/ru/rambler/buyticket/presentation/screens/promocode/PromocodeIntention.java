/*
 * Holds the serializable state shared by the promo code screens: the current Trip used as the
 * promo code, the phone and code strings, and the SMS resend deadline and attempt count. It is
 * carried in the activity's Intent and saved-state Bundle, so every field type must stay
 * serializable.
 */
package ru.rambler.buyticket.presentation.screens.promocode;

import java.io.Serializable;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class PromocodeIntention implements Serializable {
    private Trip promocode;
    private String phone;
    private String code;
    private long expiresAt;
    private int attemptsLeft;

    /**
     * Seeds three fields from the checkout state. expiresAt and attemptsLeft start at 0, which
     * SmsCodePresenter.onStart2 treats as no timer running and no attempts info to show.
     */
    public PromocodeIntention(CheckoutState state) {
        promocode = state.getEvent();
        phone = state.getLastName();
        code = state.getContactPhone();
    }

    public void setPromocode(Trip promocode) {
        this.promocode = promocode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public int getAttemptsLeft() {
        return attemptsLeft;
    }

    public void setAttemptsLeft(int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    public Trip getPromocode() {
        return promocode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Reads the title of the current Trip, so promocode must be set before this is called.
     */
    public String getPromocodeName() {
        return promocode.getTitle();
    }
}
