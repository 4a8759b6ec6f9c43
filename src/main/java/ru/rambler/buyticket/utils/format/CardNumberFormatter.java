package ru.rambler.buyticket.utils.format;

/**
 * Shows a card number or mask in groups of four characters.
 */
public final class CardNumberFormatter {

    private CardNumberFormatter() {
    }

    public static String format(String number) {
        // Spaces are removed first. The lookahead stops a trailing space: "12345678" gives "1234
        // 5678".
        return number.replace(" ", "").replaceAll("(.{4})(?=.)", "$1 ");
    }
}
