package ru.rambler.id.client.error;

/**
 * Checked exception with an optional detail message and no cause.
 */
public class ParseException2 extends java.lang.Exception {
    public ParseException2() {
    }

    public ParseException2(String detailMessage) {
        super(detailMessage);
    }
}
