/*
 * Turns Unix timestamps given in seconds or milliseconds into Joda DateTime values at a fixed
 * offset from UTC.
 */
package ru.rambler.popcorn.sdk.helpers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.rambler.popcorn.sdk.data.model.Session;

public class DateUtils {
    // values below 1e10 are taken as seconds and converted to milliseconds
    public static long toMillis(long timestamp) {
        return (timestamp < 10000000000L ? 1000 : 1) * timestamp;
    }

    public static DateTime toDateTime(Session session) {
        // The session's getCapacity() value is used as the offset in minutes.
        return toDateTimeWithOffset(session.getStartTimestamp(), session.getCapacity());
    }

    public static DateTime toDateTimeWithOffset(long timestamp, int offsetMinutes) {
        // Integer division drops partial hours: 330 minutes becomes +5 hours, not 5:30, and -90
        // becomes -1.
        return new DateTime(toMillis(timestamp), DateTimeZone.forOffsetHours(offsetMinutes / 60));
    }
}
