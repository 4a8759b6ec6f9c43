/*
 * Pulls the "message" query parameter out of a URI string, or returns null when it is absent.
 */
package ru.rambler.buyticket.utils.validation;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UriParser {

    public static String extractMessage(String uriString) {
        String result = null;

        Uri uri = Uri.parse(uriString);
        try {
            String text = uri.getQueryParameter("message");
            if (text != null) {
                // Doubling every % into %25 lets URLDecoder restore literal percent signs and turn
                // '+' into spaces: "10%+off" becomes "10%25+off", then "10% off".
                result = URLDecoder.decode(text.replace("%", "%25"), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

}
