/*
 * Reports analytics to the YandexMetrica library as the AnalyticsTracker implementation. The
 * constructor activates the library using the client secret and the application from SdkConfig,
 * and turns on automatic activity tracking. After that, the event methods forward to reportEvent
 * or reportRevenue. The stored SdkConfig is read again when product ids are built.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import ru.rambler.kassa.analytics.AnalyticsAction;
import ru.rambler.kassa.analytics.AnalyticsTracker;
import ru.rambler.kassa.analytics2.Product;
import ru.rambler.popcorn.sdk.SdkConfig;

public class MetricaTracker implements AnalyticsTracker {

    private SdkConfig sdk;

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void startSession(Context context) {
    }

    /**
     * Activation happens here, not in initialize, so events can be reported as soon as the object
     * exists.
     */
    public MetricaTracker(SdkConfig sdk) {
        this.sdk = sdk;
        YandexMetricaConfig.Builder b = YandexMetricaConfig.newConfigBuilder(sdk.getClientSecret());
        YandexMetrica.activate(sdk.getApplication(), b.build());
        YandexMetrica.enableActivityAutoTracking(sdk.getApplication());
    }

    @Override
    public void trackEvent(String category) {
        YandexMetrica.reportEvent(category);
    }

    @Override
    public void trackScreen(String screen) {
    }

    @Override
    public void trackEvent(String category, String action) {
        // The action string is passed as the event's value alongside the category name.
        YandexMetrica.reportEvent(category, action);
    }

    @Override
    public void trackAction(String category, AnalyticsAction action, String message) {
    }


    @Override
    public void trackEvent(Product product) {
        // The price is given in micros together with its currency. The product id depends on the
        // debug flag and the user token from SdkConfig, so the same product gets different ids for
        // different users or builds.
        YandexMetrica.reportRevenue(com.yandex.metrica.Revenue.newBuilderWithMicros(product.getPriceMicros(), product.getCurrency())
                .withProductID(product.createProductId(sdk.isDebug(), sdk.getUserToken())).withQuantity(product.getQuantity())
                .withPayload(product.getPayload()).build());
    }
}
