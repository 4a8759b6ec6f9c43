/*
 * Stores the latest payment response as one Gson JSON string in the app's default shared
 * preferences, along with a news-subscription flag. Saving a payment overwrites the previous one,
 * so a lookup by order key succeeds only until another payment is saved.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import ru.rambler.buyticket.data.dto.PaymentResponse;

public class AppPreferences {

    private static final String SHARED_PAYMENT_INFO = "SHARED_PAYMENT_INFO";
    private static final String KEY_SUBSCRIBE_NEWS = "key_subscribe_news";

    private SharedPreferences preferences;

    private Gson gson = new Gson();

    public AppPreferences(Context context) {
        context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void savePaymentInfo(PaymentResponse paymentResponse) {
        String json = gson.toJson(paymentResponse);
        // commit() writes synchronously, so the payment is on disk before this returns, unlike the
        // apply() used for the news flag.
        preferences.edit().putString(SHARED_PAYMENT_INFO, json).commit();
    }

    public PaymentResponse getPaymentInfo(final String orderKey) {
        String json = preferences.getString(SHARED_PAYMENT_INFO, null);

        if (!TextUtils.isEmpty(json)) {
            PaymentResponse paymentResponse = gson.fromJson(json, PaymentResponse.class);
            // orderKey must be non-null whenever a payment is stored; a stored payment for a
            // different order yields null.
            if (orderKey.equals(paymentResponse.getOrderKey())) {
                return paymentResponse;
            }
        }

        return null;
    }

    public boolean isSubscribedToNews() {
        // Users count as subscribed until a value is first written.
        return preferences.getBoolean(KEY_SUBSCRIBE_NEWS, true);
    }

    public void setSubscribedToNews(boolean subscribedToNews) {
        preferences.edit().putBoolean(KEY_SUBSCRIBE_NEWS, subscribedToNews).apply();
    }
}
