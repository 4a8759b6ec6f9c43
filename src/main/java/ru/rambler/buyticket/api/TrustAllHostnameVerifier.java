/*
 * Stateless singleton HostnameVerifier whose verify returns true for any hostname and session;
 * HttpClientFactory installs it only for API-debug stages.
 */
package ru.rambler.buyticket.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    private static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    private TrustAllHostnameVerifier() {
    } // restrict instantiation

    public static HostnameVerifier getInstance() {
        return INSTANCE;
    }

    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
