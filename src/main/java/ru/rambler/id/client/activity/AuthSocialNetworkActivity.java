/*
 * Runs a web-based social login in BaseWebActivity's WebView and returns its outcome for the
 * provider given in the "social_network" extra. The start URL is a fixed authorization URI with a
 * "provider" query parameter taken from the SocialProvider. AuthWebViewClient reports through the
 * callback, and each of its four methods sets a result tagged with the provider and finishes.
 * onCode returns one "oauth_token", while onTokens returns "oauth_token" together with
 * "oauth_verifier".
 */
package ru.rambler.id.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.lib.AuthWebViewClient;

public class AuthSocialNetworkActivity extends BaseWebActivity {

    /**
     * Base authorization URI; buildStartUrl appends the provider parameter after its existing
     * action parameter.
     */
    private static final Uri AUTH_URI = Uri.parse("https://id.rambler.ru/oauth-20/?action=view_code");

    private SocialProvider socialNetwork;

    /**
     * Handed to AuthWebViewClient through getWebCallback during BaseWebActivity.onCreate; it reads
     * socialNetwork when a callback runs, not when the callback is created.
     */
    private final AuthWebViewClient.AuthCallback callback = new AuthWebViewClient.AuthCallback() {

        @Override
        public void onCancel() {
            Intent result = new Intent();
            result.putExtra("social_network", socialNetwork);
            setResult(Activity.RESULT_CANCELED, result);
            finish();
        }

        @Override
        public void onError(String message) {
            Intent result = new Intent();
            result.putExtra("social_network", socialNetwork);
            result.putExtra("social_network_error", message);
            // Result code 2 marks an error and carries the page's message.
            setResult(2, result);
            finish();
        }

        @Override
        public void onCode(String code) {
            Intent result = new Intent();
            // The code goes under "oauth_token", the same key the native and GOOGLE flows use for
            // their tokens.
            result.putExtra("oauth_token", code);
            result.putExtra("social_network", socialNetwork);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

        @Override
        public void onTokens(String oauthToken, String oauthVerifier) {
            Intent result = new Intent();
            result.putExtra("social_network", socialNetwork);
            result.putExtra("oauth_token", oauthToken);
            result.putExtra("oauth_verifier", oauthVerifier);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

    };

    public static Intent createIntent(Context context, SocialProvider socialNetwork) {
        Intent intent = new Intent(context, AuthSocialNetworkActivity.class);
        intent.putExtra("social_network", socialNetwork);
        return intent;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because the base onCreate calls getStartUrl, and
        // that needs socialNetwork.
        socialNetwork = (SocialProvider) getIntent().getSerializableExtra("social_network");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getStartUrl() {
        return buildStartUrl(socialNetwork);
    }

    /**
     * Overrides the base back handler so that the cancelled result also carries the provider
     * extra.
     */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("social_network", socialNetwork);
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

    @Override
    protected AuthWebViewClient.AuthCallback getWebCallback() {
        return this.callback;
    }

    /**
     * getProvider() supplies the value, so the URI gains provider=<that value> after
     * action=view_code; a null socialNetwork throws NullPointerException here.
     */
    private String buildStartUrl(SocialProvider socialNetwork) {
        Uri.Builder builder = AUTH_URI.buildUpon();
        builder.appendQueryParameter("provider", socialNetwork.getProvider());
        return builder.toString();
    }

}
