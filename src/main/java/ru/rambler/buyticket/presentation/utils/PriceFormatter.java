package ru.rambler.buyticket.presentation.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

import ru.rambler.buyticket.R;

/**
 * Formats prices, counts and titles of the checkout screen with the app's string resources.
 */
public class PriceFormatter {
    private final Resources resources;

    public PriceFormatter(Resources resources) {
        this.resources = resources;
    }

    /** 1234.5 gives "1 234,5" in a Russian locale; whole amounts have no fraction. */
    public String formatDecimal(double value) {
        // DecimalFormat is not thread-safe, so each call makes its own. Grouping and decimal signs
        // follow the default locale, not the resources.
        return new DecimalFormat("#,##0.##").format(value);
    }

    public String formatPrice(double price) {
        return resources.getString(R.string.price_with_ruble_sign, formatDecimal(price));
    }

    public String formatPriceLabel(double price) {
        // Gives exactly the same text as formatPrice.
        return formatPrice(price);
    }

    public String formatDiscount(double discount) {
        return resources.getString(R.string.checkout_discount, formatPrice(discount));
    }

    public String formatFee(double fee) {
        return resources.getString(R.string.checkout_fee, formatPrice(fee));
    }

    public String formatCount(int count) {
        return resources.getString(R.string.checkout_count, count);
    }

    public String formatPromoTitle(String promoCode) {
        return resources.getString(R.string.checkout_promo_title, promoCode);
    }

    /** Name parts that are empty are left out: ("Anna", null, "+7 900") gives "Anna, +7 900". */
    public String formatTicketTitle(String firstName, String lastName, String phone) {
        // Parts are joined by one space and the phone follows a comma, so no separator leads or
        // trails. All parts empty gives "".
        StringBuilder title = new StringBuilder();
        for (String part : new String[]{firstName, lastName}) {
            if (part != null && !part.isEmpty()) title.append(title.length() > 0 ? " " : "").append(part);
        }
        if (phone != null && !phone.isEmpty()) title.append(title.length() > 0 ? ", " : "").append(phone);
        return title.toString();
    }
}
