/*
 * Turns a CheckoutState into ready-to-show strings for a ticket summary: titles, weekday, date and
 * time, category, venue, seat, price and promo code. create fills every field once through one
 * private helper per field, taking texts from the state's Event3, the venue name from the basket
 * ticket, the seat text from the session group and the price from the state's total formatted by
 * NumberFormatter. Dates use three shared formatters with the "ru" locale. Each value then has a
 * has method, false for null or "", and a getter.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.kassa.util.NumberFormatter;

public class TicketDisplay {

    private static final Locale RUSSIAN = new Locale("ru");
    /**
     * Full weekday name, two-digit day with full month name, and 24-hour time; Joda formatters are
     * immutable, so the static instances can be shared.
     */
    private static final DateTimeFormatter WEEKDAY_FORMAT = DateTimeFormat.forPattern("EEEE")
            .withLocale(RUSSIAN);
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("dd MMMM")
            .withLocale(RUSSIAN);
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("HH:mm")
            .withLocale(RUSSIAN);

    private String title;
    private String subtitle;
    private String weekday;
    private String date;
    private String time;
    private String category;
    private String venue;
    private String seat;
    private String price;
    private String promo;

    /**
     * Requires the basket, event info and session group all to be non-null, or this
     * throws NullPointerException. The fields are filled once and never change afterwards.
     */
    public static TicketDisplay create(CheckoutState state) {
        TicketDisplay display = new TicketDisplay();
        display.title = titleOf(state);
        display.subtitle = subtitleOf(state);
        // Computed once and reused for weekday, date and time, so the three parts describe the
        // same instant.
        DateTime ticketDateTime = DateFormatUtils.ticketDateTime(state.getBasket());
        display.weekday = weekdayOf(ticketDateTime);
        display.date = dateOf(ticketDateTime);
        display.time = timeOf(ticketDateTime);
        display.category = categoryOf(state);
        display.venue = venueOf(state);
        display.seat = seatOf(state);
        display.price = priceOf(state);
        display.promo = promoOf(state);
        return display;
    }

    private static String titleOf(CheckoutState state) {
        Event3 info = state.getEventInfo();
        return info.getTitle();
    }

    private static String subtitleOf(CheckoutState state) {
        Event3 info = state.getEventInfo();
        // The subtitle shown is the event's address, not its subtitle field.
        return info.getAddress();
    }

    private static String weekdayOf(DateTime dateTime) {
        String weekday = WEEKDAY_FORMAT.print(dateTime);
        // Raises only the first character, so "среда" becomes "Среда"; an empty name would throw
        // StringIndexOutOfBoundsException at substring(0, 1).
        String capitalizedWeekday = weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
        return capitalizedWeekday;
    }

    private static String dateOf(DateTime dateTime) {
        return DATE_FORMAT.print(dateTime);
    }

    private static String timeOf(DateTime dateTime) {
        return TIME_FORMAT.print(dateTime);
    }

    private static String categoryOf(CheckoutState state) {
        Event3 info = state.getEventInfo();
        // The category shown comes from the event's subtitle field.
        return info.getSubtitle();
    }

    private static String venueOf(CheckoutState state) {
        Ticket3 ticket = state.getBasket();
        Venue2 venue = ticket.getVenue();
        // A null venue on the basket ticket throws NullPointerException here.
        return venue.getName();
    }

    private static String seatOf(CheckoutState state) {
        Session sessionGroup = state.getSessionGroup();
        // The seat text is the session group's title.
        return sessionGroup.getTitle();
    }

    private static String priceOf(CheckoutState state) {
        return NumberFormatter.format(state.getTotalPrice());
    }

    private static String promoOf(CheckoutState state) {
        // Kept as is, so hasPromo is false when the state holds no code or an empty one.
        return state.getPromoCode();
    }

    /**
     * Like every has method here, false for both null and "", so a missing value and a blank one
     * look the same.
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public String getTitle() {
        return title;
    }

    public boolean hasSubtitle() {
        return !TextUtils.isEmpty(subtitle);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean hasWeekday() {
        return !TextUtils.isEmpty(weekday);
    }

    public String getWeekday() {
        return weekday;
    }

    public boolean hasDate() {
        return !TextUtils.isEmpty(date);
    }

    public String getDate() {
        return date;
    }

    public boolean hasTime() {
        return !TextUtils.isEmpty(time);
    }

    public String getTime() {
        return time;
    }

    public boolean hasCategory() {
        return !TextUtils.isEmpty(category);
    }

    public String getCategory() {
        return category;
    }

    public boolean hasVenue() {
        return !TextUtils.isEmpty(venue);
    }

    public String getVenue() {
        return venue;
    }

    public boolean hasSeat() {
        return !TextUtils.isEmpty(seat);
    }

    public String getSeat() {
        return seat;
    }

    public boolean hasPrice() {
        return !TextUtils.isEmpty(price);
    }

    public String getPrice() {
        return price;
    }

    public boolean hasPromo() {
        return !TextUtils.isEmpty(promo);
    }

    public String getPromo() {
        return promo;
    }
}
