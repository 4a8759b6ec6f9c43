/*
 * OkHttp interceptor that rebuilds every outgoing request with client identity and authentication
 * headers taken from DeviceIdStore, StageSettings and PaymentSession, then passes it down the
 * chain. Values are read fresh on each request, so changes in the stores apply from the next call
 * on.
 */
package ru.rambler.buyticket.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.identity.DeviceIdStore;

final class AuthInterceptor implements Interceptor {
    private final DeviceIdStore authStore;
    private final StageSettings appConfig;
    private final Context context;
    private final PaymentSession tokenStore;
    private final String headerName;

    private AuthInterceptor(DeviceIdStore authStore, StageSettings appConfig, Context context, PaymentSession tokenStore, String headerName) {
        this.authStore = authStore;
        this.appConfig = appConfig;
        this.context = context;
        this.tokenStore = tokenStore;
        this.headerName = headerName;
    }

    static Interceptor create(DeviceIdStore authStore, StageSettings appConfig, Context context, PaymentSession tokenStore, String headerName) {
        return new AuthInterceptor(authStore, appConfig, context, tokenStore, headerName);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String authKey = authStore.getId();
        String authTimestamp = authStore.getExpirationTime();
        String instanceId = authStore.getInstanceId();
        // Joins getSandboxUrl(), the app version without its rc suffix, the Android release and
        // the screen density; a version of 1.0-rc2 at density 2.0 gives a value ending in /1.0
        // (Android <release>; Scale/2.0).
        final String userAgent = appConfig.getSandboxUrl() +
                "/" + HttpClientFactory.getAppVersion(context, false) +
                " (Android " + android.os.Build.VERSION.RELEASE +
                "; Scale/" + context.getResources().getDisplayMetrics().density + ")";

        // header() replaces any value the caller already set under the same name. OkHttp rejects
        // null header values, so the key, timestamp and instance id must be non-null.
        Request.Builder builder = original.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("X-Application-Key", appConfig.getUrl())
                .header("X-Auth-Key", authKey)
                .header("X-Current-Auth-Key", authKey)
                .header("X-Auth-Timestamp", authTimestamp)
                .header("X-InstanceID", instanceId)
                .method(original.method(), original.body());
        // The session token goes under the configured header name, or under X-Rsid when that name
        // is empty; a null or empty token adds no header.
        String token = tokenStore.getToken();
        if (!TextUtils.isEmpty(token)) {
            if (!headerName.isEmpty())
                builder.header(headerName, token);
            else
                builder.header("X-Rsid", token);
        }

        // Derived from the same timestamp value sent in X-Auth-Timestamp; the header is left out
        // when the result is empty.
        String token2 = authStore.hashWithSalt(authTimestamp);

        if (!TextUtils.isEmpty(token2)) {
            builder.header("X-Auth-Token", token2);
        }

        Request request = builder.build();

        return chain.proceed(request);
    }
}
