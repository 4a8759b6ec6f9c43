/*
 * Sends each JSON request as an HTTP POST to one fixed base URL and turns the reply into a typed
 * result or one of several exceptions. request builds the call and runs it on the caller's thread.
 * It maps transport and status failures to exceptions, then reads the body and hands it to
 * ResponseParser. One OkHttpClient is held for the object's lifetime and shared by all calls.
 */
package ru.rambler.id.client.api;

import android.util.Log;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.rambler.id.api.ResponseParser;
import ru.rambler.id.client.error.ApiException;
import ru.rambler.id.client.error.HttpStatusException;
import ru.rambler.id.client.error.NetworkException;
import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.error.WrappedApiException;

public class JsonApiClient implements ApiClient {
    private static final String logTag = JsonApiClient.class.getSimpleName();

    private String baseUrl;
    private final OkHttpClient client;

    /**
     * Passes false to buildClient, so the optional trust step inside it is skipped.
     */
    public JsonApiClient(final String baseUrl) {
        this(baseUrl, buildClient(false));
    }

    public JsonApiClient(final String baseUrl, final OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    @Override
    public <T extends ApiResult, E extends ApiResponse<T>> T request(final String json, final Class<E> responseType) throws ApiException, HttpStatusException {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Each call gets its own random id; the header value is the literal text UUID followed by
        // the UUID's string form.
        final UUID uuid = UUID.randomUUID();
        final Request request = new Request.Builder()
                .url(baseUrl)
                .addHeader("x-client-request-id", "UUID" + uuid)
                .post(body)
                .build();
        final Response response;
        try {
            // execute() blocks until a response arrives. SSLException is caught first because it
            // is a subclass of IOException. In the other order the IOException branch would take
            // it, and it would surface as a NetworkException.
            response = client.newCall(request).execute();
        } catch (final SSLException e) {
            throw new WrappedApiException(e);
        } catch (final IOException e) {
            throw new NetworkException(e);
        }
        // Any 5xx code becomes an HttpStatusException before the general check below; for example,
        // 503 / 100 == 5. Server errors are therefore kept apart from other failures.
        if (response.code() / 100 == 5) {
            throw new HttpStatusException(response.code());
        }
        // Any other code outside the 2xx range, such as 404, becomes an ApiException whose message
        // is just the code as text.
        if (!response.isSuccessful()) {
            throw new ApiException(String.valueOf(response.code()));
        }

        final String responseBody;
        try {
            // string() reads the whole body into memory; a read failure is wrapped as an
            // ApiException.
            responseBody = response.body().string();
        } catch (final IOException e) {
            throw new ApiException(e);
        }
        try {
            // ResponseParser decides how the text maps onto responseType and which result comes
            // back; its IOException is wrapped as an ApiException too.
            return ResponseParser.parseResult(responseBody, responseType);
        } catch (final IOException e) {
            throw new ApiException(e);
        }
    }

    /**
     * With allowCheating false, as in the constructor above, the builder gains only the logging
     * interceptor.
     */
    private static OkHttpClient buildClient(final boolean allowCheating) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(final String message) {
                        Log.d(logTag, message);
                    }
                })
                        .setLevel(HttpLoggingInterceptor.Level.NONE));
        if (allowCheating) {
            trustAllCertificates(builder);
        }
        return builder.build();
    }

    private static void trustAllCertificates(OkHttpClient.Builder builder) {
        try {
            final TrustManager[] trustManagers = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (final Exception e) {
                throw new RuntimeException(e);
        }
    }
}
