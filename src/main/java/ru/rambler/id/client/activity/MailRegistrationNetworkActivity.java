/*
 * Shows a registration page in BaseWebActivity's WebView and returns its outcome. The start URL is
 * a fixed login URI with project, type and utm_source query parameters appended. The
 * AuthWebViewClient callback maps onCode to RESULT_OK with the value in "rsid" and onError to
 * result code 2 with "social_network_error". onCancel and onTokens both give RESULT_CANCELED with
 * no extras, as does back through the base class.
 */
package ru.rambler.id.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ru.rambler.id.lib.AuthWebViewClient;

public class MailRegistrationNetworkActivity extends BaseWebActivity {

    /**
     * The text after the first '?' up to '#' is the query, so the nested "?redirect_to_scheme"
     * belongs to the back value and "logout" is the fragment.
     */
    private static final Uri REGISTRATION_URI = Uri.parse("https://id.rambler.ru/login-20/" +
                                                              "?back=https://id.rambler.ru/account/registration" +
                                                              "?redirect_to_scheme=mailregistration" +
                                                              "#logout");

    private final AuthWebViewClient.AuthCallback callback = new AuthWebViewClient.AuthCallback() {

        @Override
        public void onCancel() {
            Intent result = new Intent();
            setResult(Activity.RESULT_CANCELED, result);
            finish();
        }

        @Override
        public void onError(String message) {
            Intent result = new Intent();
            result.putExtra("social_network_error", message);
            setResult(2, result);
            finish();
        }

        // The value is returned under "rsid", not under the "oauth_token" key that the social flow
        // uses.
        @Override
        public void onCode(String code) {
            Intent result = new Intent();
            result.putExtra("rsid", code);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

        @Override
        public void onTokens(String oauthToken, String oauthVerifier) {
            // A token pair is treated as cancellation, and both tokens are dropped.
            Intent result = new Intent();
            setResult(Activity.RESULT_CANCELED, result);
            finish();
        }

    };

    @Override
    protected String getStartUrl() {
        return buildRegistrationUrl();
    }

    @Override
    protected AuthWebViewClient.AuthCallback getWebCallback() {
        return this.callback;
    }

    /**
     * Uri.Builder appends to the existing query before the fragment, so the query ends
     * "redirect_to_scheme=mailregistration&project=mail&type=mobile&utm_source=mailapp" and
     * "#logout" stays last.
     */
    private String buildRegistrationUrl() {
        Uri.Builder builder = REGISTRATION_URI.buildUpon();
        builder.appendQueryParameter("project", "mail");
        builder.appendQueryParameter("type", "mobile");
        builder.appendQueryParameter("utm_source", "mailapp");
        return builder.toString();
    }

}
