/*
 * Turns Unix timestamps and Joda DateTime values into Russian-locale display strings. Timestamps
 * go through toMillis, which accepts seconds or milliseconds, and then toDateTime, which fixes
 * them to a whole-hour UTC offset. The relative formatter picks a pattern by comparing that result
 * with today's boundaries, which are taken from the device clock and default zone.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Ticket3;

public class DateFormatUtils {

    static final DateTimeFormatter dayMonthFormatter = DateTimeFormat.forPattern("dd MMMM").withLocale(new Locale("RU"));
    private static final DateTimeFormatter dayMonthTimeFormatter = DateTimeFormat.forPattern("d MMMM HH:mm").withLocale(new Locale("RU"));
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withLocale(new Locale("RU"));
    private static final DateTimeFormatter dayMonthYearFormatter = DateTimeFormat.forPattern("d MMMM YYYY").withLocale(new Locale("RU"));

    /**
     * Unlike the other entry points this skips toMillis, so the argument is read as milliseconds
     * and only the second-of-minute is printed: 61000 gives "1".
     */
    public static String formatSeconds(long unixTime) {
        return new SimpleDateFormat("s").format(unixTime);
    }

    public static String formatDate(DateTime date) {
        return dayMonthFormatter.print(date);
    }

    public static String formatTime(DateTime date) {
        return timeFormatter.print(date);
    }

    public static DateTime toDateTime(long unixTime, int offsetMinutes) {
        unixTime = DateFormatUtils.toMillis(unixTime);
        // offsetMinutes is divided by 60 to whole hours; 180 gives UTC+3.
        // An offset under 60 minutes becomes UTC.
        DateTimeZone timeZone = DateTimeZone.forOffsetHours(offsetMinutes / 60);
        return new DateTime(unixTime, timeZone);
    }

    public static long toMillis(long date) {
        // Values below 10,000,000,000 are taken as seconds: 1500000000 becomes 1500000000000,
        // while 1500000000000 is returned unchanged.
        int factor = date < 10000000000l ? 1000 : 1;
        return date * factor;
    }

    public static String formatTicketDate(Ticket3 ticket) {
        return dayMonthTimeFormatter.print(ticketDateTime(ticket));
    }

    public static DateTime ticketDateTime(Ticket3 ticket) {
        // ticket.getUtcOffset() is passed as the offset, so it is read in minutes by toDateTime.
        return DateFormatUtils.toDateTime(ticket.getDate(), ticket.getUtcOffset());
    }

    public static String formatRelativeDate(Context context, long unixTime, int offsetMinutes) {
        DateTime dateTime = toDateTime(unixTime, offsetMinutes);
        DateTime startOfToday = new DateTime().dayOfMonth().roundFloorCopy();
        // Checked first, so a timestamp from today gets the "today" text with only the time.
        // Earlier days show day, month and year, and anything from tomorrow on shows day, month
        // and time.
        if (isRecent(unixTime, offsetMinutes)) {
            return context.getString(R.string.tickets_today, timeFormatter.print(toDateTime(unixTime, offsetMinutes)));
        } else if (dateTime.isBefore(startOfToday)) {
            return dayMonthYearFormatter.print(toDateTime(unixTime, offsetMinutes));
        } else {
            return dayMonthTimeFormatter.print(toDateTime(unixTime, offsetMinutes));
        }
    }

    public static boolean isRecent(long unixTime, int offsetMinutes) {
        DateTime dateTime = toDateTime(unixTime, offsetMinutes);
        DateTime beginOfYesterday = new DateTime().minusDays(1).dayOfMonth().roundFloorCopy();
        DateTime beginOfTomorrow = new DateTime().plusDays(1).dayOfMonth().roundFloorCopy();
        // True only when the timestamp's own day starts after the start of yesterday and the
        // instant is before the start of tomorrow, so it falls on today. The bounds use the device
        // zone and the timestamp uses its given offset, and both comparisons are by instant.
        return dateTime.dayOfMonth().roundFloorCopy().isAfter(beginOfYesterday) && dateTime.isBefore(beginOfTomorrow);
    }
}
