/*
 * Talks to a JSON-RPC identity endpoint: each public call builds a request string with
 * RpcRequests, sends it through the one JsonApiClient, casts the result and checks its required
 * fields, throwing ApiException when any is missing. Password and external logins can first
 * exchange a captcha order id and answer for a rate-limit pass token and attach it to the login
 * request data. Social login takes two steps: startSocialNetworkAuth launches an activity chosen
 * by provider, and completeSocialAuth turns that activity's result Intent into an AuthSession.
 * getProfileInfo also writes the profile's emails into the host app's content provider. All fields
 * are final.
 */
package ru.rambler.id.client;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Set;

import ru.rambler.id.api.RpcRequests;
import ru.rambler.id.client.activity.AuthGoogleNetworkActivity;
import ru.rambler.id.client.activity.AuthNativeActivity;
import ru.rambler.id.client.activity.AuthSocialNetworkActivity;
import ru.rambler.id.client.api.ApiClient;
import ru.rambler.id.client.api.HttpClientFactory;
import ru.rambler.id.client.api.JsonApiClient;
import ru.rambler.id.client.error.ApiException;
import ru.rambler.id.client.error.ClientException;
import ru.rambler.id.client.error.HttpStatusException;
import ru.rambler.id.client.error.NetworkException;
import ru.rambler.id.client.error.ClientParseException;
import ru.rambler.id.client.mapper.AccountMapper;
import ru.rambler.id.client.model.external.AuthSession;
import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.id.client.model.external.EmailInfo;
import ru.rambler.id.client.model.external.EmailType;
import ru.rambler.id.client.model.external.AccountProfile;
import ru.rambler.id.client.model.external.SocialProvider;
import ru.rambler.id.client.model.external.pair.BasePair;
import ru.rambler.id.client.model.external.pair.NameValuePair;
import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.response.AuthResponse;
import ru.rambler.id.client.model.internal.response.CaptchaResponse;
import ru.rambler.id.client.model.internal.response.CreateRateLimitResponse;
import ru.rambler.id.client.model.internal.response.EmptyResponse;
import ru.rambler.id.client.model.internal.response.GetEmailAccountInfoResponse;
import ru.rambler.id.client.model.internal.response.GetEmailTypeResponse;
import ru.rambler.id.client.model.internal.response.GetProfileInfoResponse;
import ru.rambler.id.client.model.internal.response.ProlongateResponse;
import ru.rambler.id.client.model.internal.response.result.AuthResult;
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;
import ru.rambler.id.client.model.internal.response.result.GetEmailAccountInfoResult;
import ru.rambler.id.client.model.internal.response.result.GetEmailTypeResult;
import ru.rambler.id.client.model.internal.response.result.GetProfileInfoResult;
import ru.rambler.id.client.model.internal.response.result.ProlongateResult;
import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.id.error.EmailNotFoundException;
import ru.rambler.id.error.InvalidRequestException;
import ru.rambler.id.error.LimitExceededException;
import ru.rambler.id.error.AccountNotFoundException;

/**
 * Results of apiClient.request are cast and dereferenced without null checks throughout, which is
 * what this suppression silences.
 */
@SuppressWarnings("ConstantConditions")
public class RamblerIdClient {

    private static final String logTag = RamblerIdClient.class.getSimpleName();
    /**
     * Sent as the provider field of external-account login requests.
     */
    private final String clientId;
    private final String clientSecret;
    /**
     * Every request goes to this single fixed endpoint; each RamblerIdClient instance builds its
     * own JsonApiClient.
     */
    private final ApiClient apiClient = new JsonApiClient(
            "https://id.rambler.ru/jsonrpc"
    );
    private final HttpClientFactory requestHandler = new HttpClientFactory.DefaultHttpClientFactory();

    public RamblerIdClient(String clientId, String clientSecret) {

        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Maps the credentials to login data and may attach a pass token. The same pair's first and
     * second values also serve as the second-factor order id and value in
     * attachRateLimitPassToken. Returns only the rsid string.
     */
    @Deprecated
    public String createWebSession(NameValuePair credentials) throws ApiException, HttpStatusException,
            NetworkException, InvalidRequestException, ConfirmationRequiredException {

        RamblerEmailLoginData requestData = AccountMapper.toRamblerLoginData(credentials);
        attachRateLimitPassToken(
                "Rambler::Id::create_web_session",
                requestData,
                credentials
        );

        // The request is serialized only after attachRateLimitPassToken has written
        // passId/passValue into requestData, so that order must be kept.
        String request = RpcRequests.createWebSession(requestData);

        AuthResult result = (AuthResult) apiClient.request(
                request,
                AuthResponse.class
        );
        // A null or empty rsid becomes an ApiException, so callers never get a blank session id.
        if (TextUtils.isEmpty(result.rsid)) {
            throw new ApiException("SessionId must not be null or empty");
        }

        return result.rsid;
    }

    /**
     * Like createWebSession, but for an external mailbox.
     */
    @Deprecated
    public String createSessionByExternalAccount(NameValuePair login) throws ApiException,
            HttpStatusException, LimitExceededException, NetworkException {

        ExternalEmailLoginData requestData = AccountMapper.toExternalLoginData(login);
        // Set before the pass-token step, because that step also serializes requestData and so
        // carries the provider too.
        requestData.provider = clientId;
        attachRateLimitPassToken(
                "Rambler::Id::X::create_session_by_external_account",
                requestData,
                login
        );

        String request = RpcRequests.createExternalSession(requestData);

        AuthResult result = (AuthResult) apiClient.request(request, AuthResponse.class);
        if (TextUtils.isEmpty(result.rsid)) {
            throw new ApiException("SessionId must not be null or empty");
        }

        return result.rsid;
    }

    /**
     * Exchanges an OAuth token for a session. This method and the nonce, native and Twitter
     * variants differ only in which RpcRequests builder they call. Each requires a non-empty rsid,
     * a non-null session object and a non-empty login before building the AuthSession.
     */
    private AuthSession loginWithSocialToken(SocialProvider socialProvider, String authToken)
            throws ApiException, HttpStatusException, NetworkException {
        String request =
                RpcRequests.createOauth2WebSession(authToken, socialProvider.getProvider());

        AuthResult response = (AuthResult) apiClient.request(request, AuthResponse.class);

        if (TextUtils.isEmpty(response.rsid)) {
            throw new ApiException("Session is empty or null");
        }

        if (response.session == null) {
            throw new ApiException("Session info object is null");
        }

        if (TextUtils.isEmpty(response.session.login)) {
            throw new ApiException("Login info was not provided");
        }

        return new AuthSession(response.rsid, response.session.login);
    }

    /**
     * Same checks as loginWithSocialToken, but also sends the nonce; reached only through
     * loginWithSocialCredentials for SBERBANK.
     */
    private AuthSession loginWithSocialNonce(SocialProvider socialProvider, String authToken, String nonce)
            throws ApiException, HttpStatusException, NetworkException {
        String request =
                RpcRequests.createOauth2WebSessionWithProvider(authToken, socialProvider.getProvider(), nonce);

        AuthResult response = (AuthResult) apiClient.request(request, AuthResponse.class);

        if (TextUtils.isEmpty(response.rsid)) {
            throw new ApiException("Session is empty or null");
        }

        if (response.session == null) {
            throw new ApiException("Session info object is null");
        }

        if (TextUtils.isEmpty(response.session.login)) {
            throw new ApiException("Login info was not provided");
        }

        return new AuthSession(response.rsid, response.session.login);
    }

    /**
     * Native variant, chosen by parseSocialAuthResult only when isNativeAuth is true.
     */
    private AuthSession loginWithSocialTokenAndProvider(SocialProvider socialProvider, String authToken)
            throws ApiException, HttpStatusException, NetworkException {
        String request =
                RpcRequests.createOauth2WebSessionNative(authToken, socialProvider.getProvider());

        AuthResult response = (AuthResult) apiClient.request(request, AuthResponse.class);

        if (TextUtils.isEmpty(response.rsid)) {
            throw new ApiException("Session is empty or null");
        }

        if (response.session == null) {
            throw new ApiException("Session info object is null");
        }

        if (TextUtils.isEmpty(response.session.login)) {
            throw new ApiException("Login info was not provided");
        }

        return new AuthSession(response.rsid, response.session.login);
    }

    /**
     * Twitter needs both the OAuth token and its verifier instead of a single token.
     */
    private AuthSession loginWithTwitter(String oauthToken, String oauthVerifier)
            throws ApiException, HttpStatusException, NetworkException {
        String request = RpcRequests.createTwitterWebSession(oauthToken, oauthVerifier);

        AuthResult response = (AuthResult) apiClient.request(request, AuthResponse.class);

        if (TextUtils.isEmpty(response.rsid)) {
            throw new ApiException("Session is empty or null");
        }

        if (response.session == null) {
            throw new ApiException("Session info object is null");
        }

        if (TextUtils.isEmpty(response.session.login)) {
            throw new ApiException("Login info was not provided");
        }

        return new AuthSession(response.rsid, response.session.login);
    }

    /**
     * Returns the server's ttl value as is, with no check on it.
     */
    public long prolongateSession(String sessionId) throws ApiException, HttpStatusException,
            EmailNotFoundException, NetworkException {

        String request = RpcRequests.prolongateSession(sessionId);
        ProlongateResult result = (ProlongateResult) apiClient.request(
                request,
                ProlongateResponse.class
        );

        return result.ttl;
    }

    /**
     * The order is created for the pass-token method. Its orderId and the user's answer form the
     * pair that createRateLimitPassToken later sends as the second factor.
     */
    public Captcha getCaptcha() throws HttpStatusException, ApiException, NetworkException {

        return fetchCaptcha("Rambler::Common::create_rate_limit_pass_token");
    }

    /**
     * Sends the method name, the serialized request data and the captcha pair, and returns the
     * pass id and value. Empty strings are rejected here even though attachRateLimitPassToken lets
     * them through: a pair of ("", "abc") passes the null check there and then throws
     * InvalidRequestException at the first test below.
     */
    private CreateRateLimitPassTokenResult createRateLimitPassToken(
            String firstFactor,
            ApiRequestData request,
            BasePair credentials
    )
            throws HttpStatusException, ApiException, NetworkException {

        String secondFactorOrderId = credentials.getFirst();
        String secondFactorValue = credentials.getSecond();

        if (TextUtils.isEmpty(secondFactorOrderId)) {
            throw new InvalidRequestException();
        }

        if (TextUtils.isEmpty(secondFactorValue)) {
            throw new InvalidRequestException();
        }

        String jsonRequest = RpcRequests.createRateLimitPassToken(
                firstFactor,
                request,
                secondFactorOrderId,
                secondFactorValue
        );

        CreateRateLimitPassTokenResult result = (CreateRateLimitPassTokenResult) apiClient.request(
                jsonRequest,
                CreateRateLimitResponse.class
        );
        // Both parts of the token are required, because attachRateLimitPassToken copies them into
        // the request unchecked.
        if (TextUtils.isEmpty(result.passId)) {
            throw new ApiException("empty passId");
        }

        if (TextUtils.isEmpty(result.passValue)) {
            throw new ApiException("empty passValue");
        }

        return result;
    }

    /**
     * Gets a pass token only when both pair values are non-null. For a pair of (null, "abc")
     * nothing is fetched and the request goes out without passId/passValue. Otherwise the token is
     * requested for the given method name and written into the request.
     */
    private void attachRateLimitPassToken(
            String method,
            ApiRequestData request,
            BasePair credentials
    )
            throws NetworkException, ApiException, HttpStatusException {

        if (credentials.getFirst() != null &&
                credentials.getSecond() != null) {

            CreateRateLimitPassTokenResult result = createRateLimitPassToken(
                    method,
                    request,
                    credentials
            );

            // Mutates the caller's request object in place; the caller serializes it afterwards.
            request.passId = result.passId;
            request.passValue = result.passValue;
        }
    }

    /**
     * Creates an RPC order for the method and turns the base64 image into a Bitmap. Failure at any
     * stage (missing order id, bad base64, bytes that are not an image) becomes an ApiException.
     */
    private Captcha fetchCaptcha(String method) throws HttpStatusException, ApiException,
            NetworkException {

        String request = RpcRequests.createRpcOrder(method);
        CaptchaResult result = (CaptchaResult) apiClient.request(request, CaptchaResponse.class);

        if (TextUtils.isEmpty(result.orderId)) {
            throw new ApiException("passId mustn't be null");
        }

        byte[] orderValue;
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which is
            // rewrapped here with the cause kept.
            orderValue = Base64.decode(result.orderValueB64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new ApiException("Cannot decode base64 to bytes", e);
        }

        if (orderValue == null) {
            throw new ApiException("Cannot decode base64 to bytes");
        }

        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
        // hence the check below.
        Bitmap image = BitmapFactory.decodeByteArray(orderValue, 0, orderValue.length);
        if (image == null) {
            throw new ApiException("Cannot decode bytes to bitmap");
        }

        return new Captcha(result.orderId, image, result.captchaAlphabet);
    }

    /**
     * A null context skips the content-provider write, so the method can be used without side
     * effects.
     */
    public AccountProfile getProfileInfo(Context context, String rsid) throws ApiException,
            HttpStatusException, EmailNotFoundException, NetworkException {

        String request = RpcRequests.getProfileInfo(rsid);

        GetProfileInfoResult response = (GetProfileInfoResult) apiClient.request(
                request,
                GetProfileInfoResponse.class
        );

        if (response.profile == null) {
            throw new ApiException("Profile is null");
        }

        AccountProfile profile = AccountMapper.toUserProfile(response.profile);

        // Storage happens only after the profile has mapped successfully; a failed request leaves
        // the stored value unchanged.
        if (context != null) {
            saveChainId(context, profile.getEmails());
        }

        return profile;
    }

    /**
     * Maps the server's type value through EmailType.getByApiEmailType; a null from that lookup
     * means the value has no matching constant.
     */
    public EmailType getEmailType(String email) throws ApiException, HttpStatusException,
            LimitExceededException, NetworkException {

        String request = RpcRequests.getEmailType(email);

        GetEmailTypeResult response = (GetEmailTypeResult) apiClient.request(
                request,
                GetEmailTypeResponse.class
        );

        if (response.result == null) {
            throw new ApiException("GetEmailTypeResult.result is null");
        }

        EmailType type = EmailType.getByApiEmailType(response.result.type);
        if (type == null) {
            throw new ApiException("Unknown email type");
        }

        return type;
    }

    /**
     * Results come back under one of three request codes: 10485 for both VKontakte standalone
     * providers, 64206 for Facebook standalone, 176 for the rest. The host's onActivityResult must
     * accept all three and pass resultCode and data to completeSocialAuth.
     */
    public void startSocialNetworkAuth(Fragment fragment, SocialProvider provider) {

        Intent intent = createSocialAuthIntent(
                fragment.getContext(),
                provider
        );

        if (
                provider == SocialProvider.VKONTAKTE_STANDALONE ||
                        provider == SocialProvider.VKONTAKTE_RID_STANDALONE
                ) {
            fragment.startActivityForResult(intent, 10485);
        } else if (provider == SocialProvider.FACEBOOK_STANDALONE) {
            fragment.startActivityForResult(intent, 64206);
        } else {
            fragment.startActivityForResult(intent, 176);
        }
    }

    /**
     * GOOGLE gets its own activity, the three standalone providers share AuthNativeActivity, and
     * every other provider goes to AuthSocialNetworkActivity with the provider passed along.
     */
    private Intent createSocialAuthIntent(Context context, SocialProvider provider) {

        Intent intent;

        if (provider.equals(SocialProvider.GOOGLE)) {
            intent = AuthGoogleNetworkActivity.createIntent(context);
        } else if (
                provider.equals(SocialProvider.VKONTAKTE_STANDALONE) ||
                        provider.equals(SocialProvider.VKONTAKTE_RID_STANDALONE) ||
                        provider.equals(SocialProvider.FACEBOOK_STANDALONE)
                ) {
            intent = AuthNativeActivity.createIntent(context, provider);
        } else {
            intent = AuthSocialNetworkActivity.createIntent(context, provider);
        }

        return intent;
    }

    /**
     * Returns the response's isOk flag. AccountNotFoundException alone is mapped to false; every
     * other exception propagates.
     */
    public boolean isSessionActive(String sessionId) throws ApiException, HttpStatusException,
            NetworkException, LimitExceededException {

        String request = RpcRequests.checkUserExistence(sessionId);

        try {
            return apiClient.request(request, EmptyResponse.class).isOk();
        } catch (AccountNotFoundException e) {
            // treated as not active
        }

        return false;
    }

    /**
     * No field checks here; whatever the mapper makes of the result is returned.
     */
    public EmailInfo getEmailAccountInfo(String email) {
        String request = RpcRequests.getEmailAccountInfo(email);
        GetEmailAccountInfoResult responseBase = (GetEmailAccountInfoResult) apiClient.request(
                request, GetEmailAccountInfoResponse.class
        );
        return AccountMapper.toEmailAccountInfo(responseBase);
    }

    /**
     * Validates the activity result, then logs in with the returned token. It passes false for
     * isNativeAuth, so the non-native login methods are used.
     */
    public AuthSession completeSocialAuth(int resultCode, Intent data) throws ClientException, ClientParseException, NetworkException, HttpStatusException, ApiException {
        return parseSocialAuthResult(extractSocialNetwork(resultCode, data), data, false);
    }

    /**
     * Reads per-provider extras and picks the login call. TWITTER reads string extras for the
     * token and verifier; SBERBANK reads token and nonce as serializable extras; every other
     * provider needs only the token.
     */
    private AuthSession parseSocialAuthResult(SocialProvider socialNetwork, Intent data,
                                              boolean isNativeAuth) {

        AuthSession session;

        switch (socialNetwork) {
            case TWITTER:
                String token = data.getStringExtra("oauth_token");
                if (token == null) {
                    throw new ApiException("oauth token is not provided");
                }

                String oauthVerifier = data.getStringExtra(
                        "oauth_verifier");

                if (oauthVerifier == null) {
                    throw new ApiException("oauthVerifier is not provided for " + socialNetwork);
                }

                session = loginWithTwitter(token, oauthVerifier);
                break;
            case SBERBANK:
                assert data != null;

                // The cast throws ClassCastException if the extra holds a non-String value; a
                // missing extra gives null and the ApiException below.
                String oauthToken = (String) data.getSerializableExtra("oauth_token");
                if (oauthToken == null) {
                    throw new ApiException("oauth token is not provided");
                }

                String nonce = (String) data.getSerializableExtra("nonce");
                if (nonce == null) {
                    throw new ApiException("nonce is not provided");
                }

                // The non-native path goes through the public loginWithSocialCredentials, which
                // checks the nonce again and calls loginWithSocialNonce.
                session = isNativeAuth
                        ? loginWithSocialTokenAndProvider(socialNetwork, oauthToken)
                        : loginWithSocialCredentials(socialNetwork, oauthToken, nonce);
                break;
            default:
                assert data != null;

                oauthToken = (String) data.getSerializableExtra("oauth_token");
                if (oauthToken == null) {
                    throw new ApiException("oauth token is not provided");
                }

                session = isNativeAuth
                        ? loginWithSocialTokenAndProvider(socialNetwork, oauthToken)
                        : loginWithSocialToken(socialNetwork, oauthToken);
        }

        return session;
    }

    /**
     * The null check comes first, so even a cancelled result with no Intent reports ApiException
     * rather than ClientException. RESULT_CANCELED (0) means ClientException; code 2 means
     * ClientParseException carrying the "social_network_error" extra; any other code besides
     * RESULT_OK (-1), such as 5, means ApiException.
     */
    private SocialProvider extractSocialNetwork(int resultCode, Intent data) throws ClientException, ClientParseException, NetworkException, HttpStatusException, ApiException {
        if (data == null) {
            throw new ApiException("intent data must not be null");
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            throw new ClientException();
        } else if (resultCode == 2) {
            throw new ClientParseException(
                    data.getStringExtra("social_network_error")
            );
        } else if (resultCode != Activity.RESULT_OK) {
            throw new ApiException("Unexpected activity result code: " + resultCode);
        }

        Object socialNetwork = data.getSerializableExtra("social_network");
        // instanceof also rejects a missing extra, since null is not an instance of anything.
        if (!(socialNetwork instanceof SocialProvider)) {
            throw new ApiException("social network is not provided");
        }

        return (SocialProvider)socialNetwork;
    }

    /**
     * Public entry for tokens obtained outside the activity flow. protect is the oauth verifier
     * for TWITTER, the nonce for SBERBANK, and ignored for other providers; a null protect fails
     * only for the first two.
     */
    public AuthSession loginWithSocialCredentials(SocialProvider socialProvider,
                                                  String authToken, String protect) {

        AuthSession session;
        switch (socialProvider) {
            case TWITTER:
                if (protect == null) {
                    throw new ApiException(
                            "oauthVerifier is not provided for " + socialProvider
                    );
                }
                session = loginWithTwitter(authToken, protect);
                break;
            case SBERBANK:
                if (protect == null) {
                    throw new ApiException(
                            "nonce is not provided for " + socialProvider
                    );
                }
                session = loginWithSocialNonce(socialProvider, authToken, protect);
                break;
            default:
                session = loginWithSocialToken(socialProvider, authToken);
        }

        return session;
    }

    /**
     * Replaces the stored chain id value: it deletes at the URI and then inserts the set's
     * toString() text as a single DATA column, not as separate rows.
     */
    private void saveChainId(Context context, Set<String> ids) {

        ContentResolver contentResolver = context.getContentResolver();

        Uri chainIdUri = Uri.parse("content://" + context.getPackageName() + ".rambleridprovider/chain_id");
        // Null selection and arguments pass no filter to the provider, so the delete is not
        // limited to particular rows.
        contentResolver.delete(chainIdUri, null, null);

        ContentValues values = new ContentValues();
        values.put("DATA", ids.toString());

        contentResolver.insert(chainIdUri, values);
    }
}
