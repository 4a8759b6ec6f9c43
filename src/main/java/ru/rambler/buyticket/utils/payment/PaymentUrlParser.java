package ru.rambler.buyticket.utils.payment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the payment page's return URL, whose fragment holds the result: "#error=true&message=...".
 */
public final class PaymentUrlParser {

    private PaymentUrlParser() {
    }

    /**
     * The URL-decoded "message" parameter of the fragment; null when there is none or it is empty.
     */
    public static String extractErrorMessage(String redirectUrl) {
        // Only the fragment is read, so a message in the query before '#' is ignored. A null URL
        // throws.
        int start = redirectUrl.indexOf('#');
        if (start < 0) {
            return null;
        }
        // The first non-empty message wins: "#error=true&message=Card%20declined" gives "Card
        // declined". A bad % escape gives null.
        for (String parameter : redirectUrl.substring(start + 1).split("&")) {
            if (parameter.startsWith("message=") && parameter.length() > "message=".length()) {
                try {
                    return URLDecoder.decode(parameter.substring("message=".length()), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
