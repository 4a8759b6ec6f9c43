package ru.rambler.kassa.sdk;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats of API parameters. */
public class DateFormats {
    /**
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
