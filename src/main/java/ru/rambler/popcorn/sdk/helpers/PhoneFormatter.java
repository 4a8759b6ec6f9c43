/*
 * Formats a phone number for display, using the device's default country on API 21 and above and
 * the older one-argument formatter below that; null is returned unchanged.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class PhoneFormatter {
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        }
        return PhoneNumberUtils.formatNumber(phoneNumber);
    }
}
