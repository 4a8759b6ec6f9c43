/*
 * Reads the URLs of a social login flow: it detects OAuth callbacks, identifies the provider and
 * collects the tokens into Intent extras. The nonce is shared static state: saveNonce takes it
 * from an earlier page URL, and extractAuthParams adds it to each later result. saveNonce must
 * therefore run before buildAuthIntent for the nonce to be included. The value is shared by all
 * callers until it is replaced. parseProvider turns the provider query parameter into a
 * SocialProvider and throws ProviderException for anything it does not know.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.popcorn.sdk.errors.ProviderException;

public class OAuthUrlParser {
    /**
     * Stays null until saveNonce runs, and keeps its last value across calls.
     */
    private static String nonce = null;
    private static String rsidParam = "rsid";

    public static boolean containsKeyAndRsid(String url, String key) {
        // Plain substring checks over the whole URL, so a match in the path or in another
        // parameter's value also counts.
        return url.contains(key) && url.contains(rsidParam);
    }

    public static boolean isOAuthCallback(String url) {
        Set<String> names = Uri.parse(url).getQueryParameterNames();
        // A callback needs a provider plus either code or both oauth_token and oauth_verifier;
        // "?provider=x&oauth_token=a" without a verifier returns false.
        boolean authParamsPresent = names.contains("code") || (names.contains("oauth_token") && names.contains("oauth_verifier"));
        if (names.contains("provider") && authParamsPresent) {
            return true;
        }
        return false;
    }

    public static boolean hasNonce(String url) {
        return Uri.parse(url).getQueryParameterNames().contains("nonce");
    }

    public static void saveNonce(String pageURL) {
        // A null or empty URL clears the nonce, and so does a URL that has no nonce parameter.
        if (TextUtils.isEmpty(pageURL)) {
            nonce = null;
        } else {
            nonce = Uri.parse(pageURL).getQueryParameter("nonce");
        }
    }

    public static boolean isGoogleProvider(String url) {
        String provider = Uri.parse(url).getQueryParameter("provider");
        // The match is exact and case-sensitive, so "Google" returns false.
        if (TextUtils.isEmpty(provider) || !"google".equals(provider)) {
            return false;
        }
        return true;
    }

    public static SocialProvider parseProvider(String url) throws ProviderException {
        String provider = Uri.parse(url).getQueryParameter("provider");
        // The parameter is null only when absent; an empty value falls to the default case and is
        // reported as unsupported.
        if (provider == null) {
            throw new ProviderException("Provider can't be null.");
        }
        SocialProvider socialProvider;
        switch (provider) {
            case "vkontakte":
                socialProvider = SocialProvider.VKONTAKTE;
                break;
            case "facebook":
                socialProvider = SocialProvider.FACEBOOK;
                break;
            case "livejournal":
                socialProvider = SocialProvider.LIVEJOURNAL;
                break;
            case "odnoklassniki":
                socialProvider = SocialProvider.ODNOKLASSNIKI;
                break;
            case "mailru":
                socialProvider = SocialProvider.MAILRU;
                break;
            case "twitter":
                socialProvider = SocialProvider.TWITTER;
                break;
            case "instagram":
                socialProvider = SocialProvider.INSTAGRAM;
                break;
            case "pgumosru":
                socialProvider = SocialProvider.GOSUSLUGI;
                break;
            case "sberbank":
                socialProvider = SocialProvider.SBERBANK;
                break;
            // Names not listed here, google among them, throw instead of returning a value.
            default:
                throw new ProviderException("Unsupported provider.");
        }
        return socialProvider;
    }

    public static Map<String, String> extractAuthParams(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> authData = new HashMap<>();
        // an OAuth2 "code" is passed on under the "oauth_token" key
        String param = uri.getQueryParameter("code");
        if (!TextUtils.isEmpty(param)) {
            authData.put("oauth_token", param);
        }
        // When both code and oauth_token are present, this value overwrites the code under the
        // same key. Empty values are skipped.
        param = uri.getQueryParameter("oauth_token");
        if (!TextUtils.isEmpty(param)) {
            authData.put("oauth_token", param);
        }
        param = uri.getQueryParameter("oauth_verifier");
        if (!TextUtils.isEmpty(param)) {
            authData.put("oauth_verifier", param);
        }
        // Adds the nonce saved earlier by saveNonce, not one read from this URL.
        if (!TextUtils.isEmpty(nonce)) {
            authData.put("nonce", nonce);
        }
        return authData;
    }

    /**
     * Puts the provider under social_network, then each extracted auth parameter under its own
     * key.
     */
    public static Intent buildAuthIntent(String url, SocialProvider socialProvider) {
        Map<String, String> data = extractAuthParams(url);
        Intent authIntent = new Intent();
        authIntent.putExtra("social_network", socialProvider);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            authIntent.putExtra(entry.getKey(), entry.getValue());
        }
        return authIntent;
    }
}
