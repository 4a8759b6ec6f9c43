/*
 * Builds the OkHttp client for API calls. Every client gets AuthInterceptor and 70-second connect,
 * read and write timeouts. TLS setup depends on the stage: an API-debug stage accepts any
 * certificate chain and hostname, and every other stage trusts only the certificate bundled as a
 * raw resource. getAppVersion is shared with AuthInterceptor for its User-Agent header.
 */
package ru.rambler.buyticket.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.kassa.identity.DeviceIdStore;

/**
 * Creates HTTP client with given properties.
 *
 * @see OkHttpClient in depth explanation.
 */
public class HttpClientFactory {
    /**
     * Prepares new HTTP client instance.
     *
     *
     * @param context {@link android.content.Context} to be relaid on
     * @param appConfig configuration object
     * @param tokenStore instance to get access tokenStore
     * @param authStore custom id provider
     * @param headerName name of auth token header
     * @return HTTP client instance
     */
    public static OkHttpClient createClient(Context context,
                                            final StageSettings appConfig,
                                            final PaymentSession tokenStore,
                                            final DeviceIdStore authStore,
                                            final String headerName) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Added as an application interceptor, so it runs once per call, ahead of redirects and
        // retries.
        builder.addInterceptor(AuthInterceptor.create(authStore, appConfig, context, tokenStore, headerName));

        // If building the SSL context below throws, the stack trace is printed and the client
        // keeps OkHttp's default TLS settings.
        if (appConfig.getStage().isApiDebug()) {
            builder.hostnameVerifier(TrustAllHostnameVerifier.getInstance());

            final X509TrustManager trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            };
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[] { trustManager };

            try {
                // Install the all-trusting trust manager
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            installPinnedCertificate(context, builder);
        }
        // Each timeout is set on its own; 70 seconds applies to connecting, to each read and to
        // each write.
        builder.connectTimeout(70, TimeUnit.SECONDS);
        builder.readTimeout(70, TimeUnit.SECONDS);
        builder.writeTimeout(70, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Returns the installed versionName, with any rc suffix removed unless withRriSuffix is true.
     * Falls back to 1.0 when the package manager cannot find this package.
     */
    static String getAppVersion(Context context, boolean withRriSuffix) {
        String appVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            if (!withRriSuffix) {
                appVersion = stripReleaseCandidateSuffix(appVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "1.0";
        }

        return appVersion;
    }

    /**
     * Loads the X.509 certificate from the raw resource into an empty in-memory KeyStore under the
     * alias ca. It builds a TrustManagerFactory and a TLS SSLContext from that store, then
     * installs the context's socket factory with the first trust manager. Any exception leaves the
     * builder's TLS settings untouched, and the resource stream is closed in finally either way.
     */
    private static void installPinnedCertificate(Context context, OkHttpClient.Builder builder) {
        InputStream caInput = null;
        try {
            caInput = context.getResources().openRawResource(R.raw.mapi_kassa_rambler_ru);
            Certificate ca;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            ca = cf.generateCertificate(caInput);
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A KeyStore must be loaded before entries can be added; loading from null creates an
            // empty one.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context2 = SSLContext.getInstance("TLS");
            context2.init(null, tmf.getTrustManagers(), null);
            // sslSocketFactory also needs the matching X509TrustManager; the first one from the
            // factory is cast and passed.
            if (tmf.getTrustManagers() != null && tmf.getTrustManagers().length > 0)
                builder.sslSocketFactory(context2.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]);
        } catch (Exception e) {

        } finally {
            if (caInput != null) try {
                caInput.close();
            } catch (IOException ignored) {

            }
        }
    }

    /**
     * Cuts the string one character before the first rc, which drops the separator too: 1.0-rc2
     * has rc at index 4, so substring(0, 3) gives 1.0. A version that starts with rc, or has no
     * rc, is returned unchanged.
     */
    private static String stripReleaseCandidateSuffix(String appVersion) {
        String rcPart = "rc";
        if (appVersion.contains(rcPart)) {
            int index = appVersion.indexOf(rcPart);
            if (index != 0) {
                appVersion = appVersion.substring(0, index - 1);
            }
        }
        return appVersion;
    }

}
