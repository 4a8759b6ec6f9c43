/*
 * Turns optional day strings into a target DateTime. resolve caps a single date at 90 days ahead.
 * resolveRange picks between a start date, an end date and the current hour, then shifts the
 * result back a day in the small hours. Both depend on parseDate, which maps empty or malformed
 * input to null.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.text.TextUtils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateResolver {
    /**
     * The pattern holds no time fields, so parsed values fall at midnight of that day in the
     * default time zone.
     */
    private final DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy").withLocale(new Locale("RU"));

    // A missing, unparsable or too distant date becomes the date 90 days from now
    public DateTime resolve(String param) {
        DateTime date = parseDate(param);
        DateTime endDate = DateTime.now().plusDays(90);
        // A date in the past is returned unchanged, because only the upper bound is enforced.
        return date == null || date.isAfter(endDate) ? endDate : date;
    }

    public DateTime resolveRange(String param, String param2) {
        // Flooring to the hour turns, for example, 03:40 into 03:00, and that value is what gets
        // returned when no parsed date wins.
        DateTime now = DateTime.now().hourOfDay().roundFloorCopy();
        DateTime startDate = parseDate(param);
        DateTime endDate = parseDate(param2);

        // Because parsed dates fall at midnight, today's date is never after now and so never
        // counts as a correct start.
        boolean isStartCorrect = startDate != null && startDate.isAfterNow();
        boolean isEndCorrect = endDate != null;

        DateTime dateTime;

        if (isStartCorrect && isEndCorrect) {
            // With both dates present, the current hour wins only when the start comes after the
            // end and the end has already passed; otherwise the end date is used, even if it is in
            // the past.
            if (startDate.isAfter(endDate) && !endDate.isAfterNow()) {
                dateTime = now;
            } else {
                dateTime = endDate;
            }
        } else if (startDate == null && !isEndCorrect) {
            dateTime = now;
        } else if (!isEndCorrect) {
            // The start is non-null but the end is missing. Since a correct start was not found, a
            // start of today or earlier falls back to the current hour.
            dateTime = (startDate.isBeforeNow()) ? now : startDate;
        } else {
            // An end is present but no correct start was found: a future end is kept, and a past
            // or current end becomes the current hour.
            dateTime = endDate.isAfterNow() ? endDate : now;
        }

        // Before 6 AM a date not later than the current hour is moved back by one day
        if (isEarlyMorning() && !now.isBefore(dateTime)) {
            dateTime = dateTime.minusDays(1);
        }

        return dateTime;
    }

    public boolean isEarlyMorning() {
        return (DateTime.now().hourOfDay().get() < 6);
    }

    private DateTime parseDate(String dateStr) {
        try {
            // TextUtils.isEmpty treats null and an empty string alike, so both skip parsing and
            // yield null.
            return TextUtils.isEmpty(dateStr) ? null : formatter.parseDateTime(dateStr);
        } catch (Exception e) {
            Logger.logDebug(e.getMessage());
            return null;
        }
    }
}
