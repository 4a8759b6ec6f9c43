package ru.rambler.id.client.api;

import android.util.Log;

import okhttp3.x;

public interface HttpClientFactory {
    /**
     * Supplies one OkHttp client that is built once per factory instance.
     */
    class DefaultHttpClientFactory implements HttpClientFactory {

        private static final String logTag = DefaultHttpClientFactory.class.getSimpleName();
        private final x client;

        /**
         * Builds a fresh client with the logging interceptor attached.
         */
        public DefaultHttpClientFactory() {
            this(createClient());
        }

        public DefaultHttpClientFactory(final x client) {
            this.client = client;
        }

        private static x createClient() {
            // Sends each message from the logging interceptor to the Android debug log.
            final okhttp3.a.a_2.b_2 httpLogger = new okhttp3.a.a_2.b_2() {
                @Override
                public void a(final String message) {
                    Log.d(logTag, message);
                }
            };
            // Logging level NONE means the interceptor is attached but prints nothing.
            return new x.a_2()
                    .a(new okhttp3.a.a_2(httpLogger)
                            .a(okhttp3.a.a_2.a_3.NONE))
                    .a();
        }
    }
}
