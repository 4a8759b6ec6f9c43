/*
 * Intercepts page loads in the auth WebView and turns recognised redirect URLs into AuthCallback
 * calls. A URL with the custom scheme gives a code from its rsid parameter. A URL on the login
 * host is checked in turn for a user_denied cancel, an error, an authorization code, an OAuth
 * token and verifier pair, or a Twitter denial. Returning true tells the WebView the URL was
 * handled and must not be loaded; any other URL loads normally.
 */
package ru.rambler.id.lib;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.rambler.id.client.model.external.SocialProvider;

/**
 * Handles redirect urls of the auth form.
 */
public class AuthWebViewClient extends WebViewClient {

    private final AuthCallback callback;

    public interface AuthCallback {
        void onCancel();
        void onError(String error);
        void onTokens(String oauthTokenString, String oauthVerifierString);
        void onCode(String code);
    }


    public AuthWebViewClient(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean redirected = false;
        Uri uri = Uri.parse(url);

        // The scheme is checked before the host, and the rsid value is passed on even when it is
        // absent, so onCode may receive null.
        if (uri.getScheme().equals("rambleridmailregistration")) {
            final String code = uri.getQueryParameter("rsid");
            this.callback.onCode(code);
            redirected = true;
            
        } else if (isRamblerUri(uri)) {
            if ("user_denied".equals(uri.getQueryParameter("error_reason"))) {
                this.callback.onCancel();
                redirected = true;

            } else {
                final String error = uri.getQueryParameter("error");
                // An error is reported but does not stop processing or mark the URL handled, so a
                // URL that also carries a code still reaches onCode.
                if (!TextUtils.isEmpty(error)) {
                    this.callback.onError(error);
                }

                final String code = uri.getQueryParameter("code");
                if (!TextUtils.isEmpty(code)) {
                    this.callback.onCode(code);
                    redirected = true;

                } else {
                    final String oauthVerifierString = uri.getQueryParameter("oauth_verifier");
                    final String oauthTokenString = uri.getQueryParameter("oauth_token");

                    // Both OAuth values must be non-empty; one without the other falls through to
                    // the Twitter denial check.
                    if (!TextUtils.isEmpty(oauthTokenString) && !TextUtils.isEmpty(oauthVerifierString)) {
                        this.callback.onTokens(oauthTokenString, oauthVerifierString);
                        redirected = true;

                    } else {
                        final String deniedString = uri.getQueryParameter("denied");
                        final String providerString = uri.getQueryParameter("provider");

                        if (!TextUtils.isEmpty(deniedString) && SocialProvider.TWITTER.getProvider().equals(providerString)) {
                            //user rejected twitter login
                            this.callback.onCancel();
                            redirected = true;
                        }
                    }
                }
            }
        }
        // Stays false for unmatched URLs and for an error-only redirect, so the WebView then loads
        // them itself.
        return redirected;
    }

    private static boolean isRamblerUri(Uri uri) {
        return "login.example".equals(uri.getHost());
    }
}
