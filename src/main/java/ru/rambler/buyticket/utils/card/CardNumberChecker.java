package ru.rambler.buyticket.utils.card;

/**
 * Tells a bank card number (13 to 19 digits, spaces allowed) from other text.
 */
public final class CardNumberChecker {

    private CardNumberChecker() {
    }

    public static boolean isCardNumber(String text) {
        // Only spaces are stripped, so dashes or tabs make the check fail.
        return text != null && text.replace(" ", "").matches("\\d{13,19}");
    }
}
