/*
 * Builds the string form of RPC calls to the identity service. Each public method picks a fixed
 * method name and fills a request-data object, either directly or through ApiRequests. It passes
 * both to buildRequest, which wraps them in an ApiRequest and returns its toString(). Nothing is
 * sent here; callers get the serialized request text.
 */
package ru.rambler.id.api;

import ru.rambler.id.client.model.internal.base.ApiRequest;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.GetEmailAccountInfoData;
import ru.rambler.id.client.model.internal.request.GetEmailTypeData;
import ru.rambler.id.client.model.internal.request.IsRegisteredData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.request.RpcOrderData;

public class RpcRequests {

    private static final String TAG = RpcRequests.class.getName();

    /**
     * Serialization depends wholly on ApiRequest.toString(), and the method name goes in
     * unchanged.
     */
    private static <T extends ApiRequestData> String buildRequest(String method, T args) {
        final ApiRequest request = new ApiRequest(method, args);
        final String str = request.toString();
        return str;
    }

    /**
     * The data string goes into the args' method field, not into the RPC method name, which is
     * fixed.
     */
    public static String createRpcOrder(String data) {
        final RpcOrderData args = new RpcOrderData();
        args.method = data;
        return buildRequest("Rambler::Common::create_rpc_order", args);
    }

    /**
     * The inner method and args describe the call the pass token is for, and both are nested
     * inside the token request's payload.
     */
    public static String createRateLimitPassToken(String method, ApiRequestData args, String channel, String data) {
        return buildRequest("Rambler::Common::create_rate_limit_pass_token", ApiRequests.createRateLimitPassTokenData(method, args, channel, data));
    }

    /**
     * The profile and session calls both carry only the rsid; they differ in payload class and RPC
     * name.
     */
    public static String getProfileInfo(String rsid) {
        return buildRequest("Rambler::Id::get_profile_info", ApiRequests.createProfileInfoData(rsid));
    }

    public static String prolongateSession(String rsid) {
        return buildRequest("Rambler::Id::prolongate_session", ApiRequests.createSessionData(rsid));
    }

    @Deprecated
    public static String createExternalSession(ExternalEmailLoginData args) {
        return buildRequest("Rambler::Id::X::create_session_by_external_account", args);
    }

    @Deprecated
    public static String createWebSession(RamblerEmailLoginData args) {
        return buildRequest("Rambler::Id::create_web_session", args);
    }

    /**
     * This and the next two methods share one RPC name and differ only in payload. One sends an
     * authorization code with a provider-derived return URL, one adds a nonce to that, and one
     * sends a native access token with no return URL.
     */
    public static String createOauth2WebSession(String code, String socialProvider) {
        return buildRequest("Rambler::Id::create_oauth2_web_session", ApiRequests.createAuthSocialData(code, socialProvider));
    }

    public static String createOauth2WebSessionWithProvider(String code, String socialProvider, String nonce) {
        return buildRequest("Rambler::Id::create_oauth2_web_session", ApiRequests.createAuthSocialDataWithProvider(code, socialProvider, nonce));
    }

    public static String createOauth2WebSessionNative(String token, String provider) {
        return buildRequest("Rambler::Id::create_oauth2_web_session", ApiRequests.createAuthSocialDataNative(token, provider));
    }

    /**
     * Twitter uses its own RPC, which carries the token and verifier pair.
     */
    public static String createTwitterWebSession(String token, String verifier) {
        return buildRequest("Rambler::Id::create_twitter_web_session", ApiRequests.createTwitterSessionData(token, verifier));
    }

    public static String getEmailType(String email) {
        final GetEmailTypeData args = new GetEmailTypeData();
        args.email = email;
        return buildRequest("Rambler::Id::X::get_email_type", args);
    }

    public static String checkUserExistence(String email) {
        final IsRegisteredData args = new IsRegisteredData();
        // The email is sent in the payload's login field.
        args.login = email;
        return buildRequest("Rambler::Id::check_user_existence", args);
    }

    public static String getEmailAccountInfo(String email) {
        final GetEmailAccountInfoData args = new GetEmailAccountInfoData();
        args.email = email;
        return buildRequest("Rambler::Id::get_email_account_info", args);
    }
}
