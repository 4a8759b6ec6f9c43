/*
 * Holds a default factory that keeps one OkHttpClient. The client is either supplied by the caller
 * or built with a logging interceptor that sends each line to Android's debug log.
 */
package ru.rambler.id.client.api;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public interface HttpClientFactory {
    class DefaultHttpClientFactory implements HttpClientFactory {

        private static final String logTag = DefaultHttpClientFactory.class.getSimpleName();
        private final OkHttpClient client;

        /**
         * Each instance made this way builds its own new client through createClient.
         */
        public DefaultHttpClientFactory() {
            this(createClient());
        }

        public DefaultHttpClientFactory(final OkHttpClient client) {
            this.client = client;
        }

        private static OkHttpClient createClient() {
            final HttpLoggingInterceptor.Logger httpLogger = new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(final String message) {
                    Log.d(logTag, message);
                }
            };
            // Level.NONE keeps the interceptor silent, so the logger above is reached only if the
            // level is raised.
            return new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor(httpLogger)
                            .setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
    }
}
