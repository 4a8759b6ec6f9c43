package ru.rambler.kassa.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/** Amounts as shown: thousands split by a space, no needless decimals ("1 250", "99,5"). */
public class NumberFormatter {

    private static String pattern(Number value, String pattern) {
        // Both separators are fixed here, so the output does not depend on the device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat(pattern, symbols).format(value);
    }

    public static String format(Number value) {
        // 1250.5 gives "1 250,5" and 2.0 gives "2". Rounding is half-even, so 0.125 gives "0,12".
        return pattern(value, "#,##0.##");
    }

    /** Always with two decimals. */
    public static String formatNumber(Number value) {
        return pattern(value, "#,##0.00");
    }
}
