/*
 * Static factories that build the request-data payloads for session, profile, rate-limit and
 * social sign-in calls, mostly by passing their arguments straight into the matching data class.
 * RpcRequests feeds each result into an RPC envelope. Social sign-in payloads also carry an OAuth
 * return URL that buildOauthUrl derives from the provider name.
 */
package ru.rambler.id.api;

import android.net.Uri;
import android.text.TextUtils;

import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.AuthSocialData;
import ru.rambler.id.client.model.internal.request.AuthSocialDataNative;
import ru.rambler.id.client.model.internal.request.CreateRateLimitPassTokenData;
import ru.rambler.id.client.model.internal.request.GetProfileInfoData;
import ru.rambler.id.client.model.internal.request.SessionData;
import ru.rambler.id.client.model.internal.request.TwitterCreateSessionData;

public class ApiRequests {

    /**
     * Base for the generic provider return URL; buildOauthUrl appends the provider to it as a
     * query parameter.
     */
    private static final Uri BASE_URI = Uri.parse("https://id.rambler.ru/oauth-20/");

    /**
     * Resolved once at class load so buildOauthUrl can compare provider names against it by value.
     */
    private static final String GOSUSLUGI_PROVIDER = SocialProvider.GOSUSLUGI.getProvider();

    public static ApiRequestData createRateLimitPassTokenData(String method, ApiRequestData args, String channel, String data) {
        return new CreateRateLimitPassTokenData(method, args, channel, data);
    }

    public static ApiRequestData createSessionData(String rsid) {
        return new SessionData(rsid);
    }

    public static ApiRequestData createProfileInfoData(String rsid) {
        return new GetProfileInfoData(rsid);
    }

    public static ApiRequestData createAuthSocialData(String code, String provider) {
        return new AuthSocialData(code, provider, buildOauthUrl(provider));
    }

    public static ApiRequestData createAuthSocialDataWithProvider(String code, String provider, String nonce) {
        return new AuthSocialData(code, provider, buildOauthUrl(provider), nonce);
    }

    public static ApiRequestData createAuthSocialDataNative(String accessToken, String provider) {
        return new AuthSocialDataNative(accessToken, provider);
    }

    public static ApiRequestData createTwitterSessionData(String token, String verifier) {
        final TwitterCreateSessionData data = new TwitterCreateSessionData();
        data.oauthToken = token;
        data.oauthVerifier = verifier;
        return data;
    }

    /**
     * Two providers get fixed strings, and any other gets BASE_URI with a provider query
     * parameter, e.g. "vk" gives the base URI with ?provider=vk appended.
     */
    private static String buildOauthUrl(String provider) {
        final String result;
        if (TextUtils.equals("mailru", provider)) {
            result = "https://id.rambler.ru/oauth-20/mailru/";
        } else if (TextUtils.equals(GOSUSLUGI_PROVIDER, provider)) {
            // Unlike the other branches, this string is returned already percent-encoded and is
            // not encoded again here.
            result = "https%3A%2F%2Fid.rambler.ru%2Foauth-20%2F%3Fprovider%3Dpgumosru";
        } else {
            final Uri.Builder builder = BASE_URI.buildUpon();
            builder.appendQueryParameter("provider", provider);
            result = builder.toString();
        }
        return result;
    }
}
