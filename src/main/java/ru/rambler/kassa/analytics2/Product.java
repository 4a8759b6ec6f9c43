/*
 * Describes a purchase priced in rubles. The price is scaled to micro-units by POW, and the order
 * key is wrapped in a one-field JSON payload. Quantity stays at one because nothing changes it.
 */
package ru.rambler.kassa.analytics2;

import java.util.Currency;

public final class Product extends AnalyticsEvent {
    public static final Companion Companion = new Companion();
    private static final long POW = (long) Math.pow(10.0d, 6.0d);
    private final Currency currency = Currency.getInstance("RUB");
    private int quantity = 1;
    private String payload = "";
    private long priceMicros;

    public static final class Companion {
        private Companion() {
        }

        public final long getMicrosPerUnit() {
            return Product.POW;
        }
    }

    public Product() {
    }

    public Product(double price, String orderKey) {
        // The price is cut to a whole number before scaling, so 149.99 becomes 149 * 1000000 =
        // 149000000 micros.
        this.priceMicros = ((long) price) * POW;
        this.payload = "{\"OrderID\":\"" + orderKey + "\"}";
    }

    public final long getPriceMicros() {
        return this.priceMicros;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    /**
     * Release builds get appName alone; otherwise " dev" is appended, so "App" becomes "App dev".
     */
    public final String createProductId(boolean isRelease, String appName) {
        return isRelease ? appName : appName + " dev";
    }
}
