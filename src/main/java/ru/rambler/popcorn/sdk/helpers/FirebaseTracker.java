/*
 * AnalyticsTracker that reports only screen views and product purchases to Firebase Analytics; its
 * other methods do nothing. trackScreen logs a view_item event tagged with the category "screen"
 * and the screen name. trackEvent(Product) logs an ecommerce_purchase event with the product id,
 * quantity, currency, price and payload. The SdkConfig is read at each purchase to get the debug
 * flag and user token that go into the product id.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.rambler.kassa.analytics.AnalyticsAction;
import ru.rambler.kassa.analytics.AnalyticsTracker;
import ru.rambler.kassa.analytics2.Product;
import ru.rambler.popcorn.sdk.SdkConfig;

public class FirebaseTracker implements AnalyticsTracker {
    private final FirebaseAnalytics analytics;
    /**
     * Read on every purchase event, so changes to the config object are picked up without
     * rebuilding the tracker.
     */
    private SdkConfig config;

    @SuppressLint({"MissingPermission"})
    public FirebaseTracker(Context context, SdkConfig config) {
        this.config = config;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackEvent(String eventName) {
    }

    @Override
    public void trackEvent(String category, String action) {
    }

    @Override
    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString("item_category", "screen");
        params.putString("item_name", screenName);
        this.analytics.logEvent("view_item", params);
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void startSession(Context context) {
    }

    @Override
    public void trackAction(String category, AnalyticsAction action, String label) {
    }

    @Override
    public void trackEvent(Product product) {
        Bundle params = new Bundle();
        // The id depends on the debug flag and the user token, so the same product gets different
        // ids in different configurations.
        params.putString("item_id", product.createProductId(this.config.isDebug(), this.config.getUserToken()));
        params.putLong("quantity", product.getQuantity());
        params.putString("currency", product.getCurrency().getCurrencyCode());
        // Price is converted from micros to whole currency units, and value below is set from the
        // same figure.
        params.putDouble("price", product.getPriceMicros() / Product.Companion.getMicrosPerUnit());
        params.putDouble("value", product.getPriceMicros() / Product.Companion.getMicrosPerUnit());
        // The product payload is sent as the transaction id.
        params.putString("transaction_id", product.getPayload());
        this.analytics.logEvent("ecommerce_purchase", params);
    }
}
