package ru.rambler.kassa.sdk.ui3;

import android.content.res.Resources;
import android.text.format.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.rambler.kassa.sdk.domain.vo.Seat;

/** Session and ticket times: server timestamps (seconds or millis) shown at the venue's UTC offset. */
public class DateFormatter {

    /** Values below 1e10 are seconds. */
    public static long toMillis(long timestamp) {
        // Negative values also count as seconds. Example: 1,500,000,000 becomes 1,500,000,000,000,
        // while 1,500,000,000,000 passes through unchanged.
        return timestamp < 10000000000L ? timestamp * 1000 : timestamp;
    }

    public static DateTime toDateTime(long timestamp, int utcOffsetMinutes) {
        // The offset is in minutes: 180 gives +03:00, and -90 gives -01:30.
        return new DateTime(toMillis(timestamp), DateTimeZone.forOffsetMillis(utcOffsetMinutes * 60000));
    }

    /** A session chip keeps its start in price and its UTC offset in index. */
    public static DateTime sessionDateTime(Seat session) {
        return toDateTime(session.getPrice(), session.getIndex());
    }

    public static String formatTime(DateTime dateTime) {
        // Formatted in the DateTime's own zone, so a value from toDateTime shows the venue's local
        // time.
        return dateTime.toString("HH:mm");
    }

    public static String formatDateTime(long timestamp, int utcOffsetMinutes) {
        return toDateTime(timestamp, utcOffsetMinutes).toString("d MMMM, HH:mm", Locale.getDefault());
    }

    /** "Today", "Tomorrow" or the date with the day of the week. */
    public static String formatRelativeDate(Resources res, Date date) {
        // The second check catches tomorrow: a date one day ahead, minus a day, is today. The
        // relative text is at day granularity.
        if (DateUtils.isToday(date.getTime()) || DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS)) {
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        }
        // Every other day, yesterday included, shows the full weekday and date.
        return new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(date);
    }
}
