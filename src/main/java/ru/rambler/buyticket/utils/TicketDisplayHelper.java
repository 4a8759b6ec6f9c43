/*
 * Turns a checkout state into display strings for a ticket summary: the Russian-locale weekday,
 * date and time of the basket's session, plus titles and an address from the event, basket venue,
 * session group and hall. create() copies these references once and the getters only read them.
 * The has... checks tell a view whether the matching optional line has content.
 */
package ru.rambler.buyticket.utils;

import android.text.TextUtils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.Ticket3;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public class TicketDisplayHelper {
    private static final Locale locale = new Locale("ru");
    private static final DateTimeFormatter weekdayFormatter = DateTimeFormat.forPattern("E.").withLocale(locale);
    private static final DateTimeFormatter dayMonthFormatter = DateTimeFormat.forPattern("dd.MM").withLocale(locale);
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withLocale(locale);

    private DateTime dateTime;
    private Event3 event;
    private Ticket3 ticket;
    private Session session;
    private Venue venue;

    public static TicketDisplayHelper create(CheckoutState checkoutState) {
        TicketDisplayHelper helper = new TicketDisplayHelper();

        helper.dateTime = DateFormatUtils.ticketDateTime(checkoutState.getBasket());
        helper.event = checkoutState.getEventInfo();
        helper.ticket = checkoutState.getBasket();
        helper.session = checkoutState.getSessionGroup();
        helper.venue = checkoutState.getHall();

        return helper;
    }

    public String getDayTitle() {
        String day = weekdayFormatter.print(dateTime);
        // The "E." pattern prints a weekday abbreviation plus a literal dot, so the string is
        // never empty. Only its first letter is upper-cased, e.g. "ab." becomes "Ab.".
        return day.substring(0, 1).toUpperCase() + day.substring(1);
    }

    public String getDate() {
        return dayMonthFormatter.print(dateTime);
    }

    public String getTime() {
        return timeFormatter.print(dateTime);
    }

    /**
     * The place name comes from the event's subtitle, and the place subtitle comes from its title.
     */
    public String getPlaceName() {
        return event.getSubtitle();
    }

    public String getPlaceSubtitle() {
        return event.getTitle();
    }

    public boolean hasOrderTitle() {
        return ticket.getVenue() != null && !TextUtils.isEmpty(ticket.getVenue().getName());
    }

    public String getOrderTitle() {
        // Dereferences the basket venue without a check, so call hasOrderTitle() first.
        return ticket.getVenue().getName();
    }

    public boolean hasInfo() {
        return !TextUtils.isEmpty(session.getTitle());
    }

    public String getInfo() {
        return session.getTitle();
    }

    public String getDescription() {
        // Address of the hall taken from checkoutState.getHall().
        return venue.getAddress();
    }
}
