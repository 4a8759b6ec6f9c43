package ru.rambler.kassa.sdk.ui3;

/** Server timestamps come in seconds or milliseconds; the SDK keeps milliseconds. */
public class TimestampUtils {
    public static long parse(long timestamp) {
        // The conversion is left entirely to DateFormatter.toMillis.
        return DateFormatter.toMillis(timestamp);
    }
}
