/*
 * Implements VK and Facebook sign-in against the auth API. Each method wraps its code in the
 * provider's request type and attaches a success hook that publishes an AuthSession from the
 * result's session id and mail to the shared store. The two methods follow the same steps and
 * differ only in request, response and API call, so a change to the publishing rule has to be made
 * in both.
 */
package ru.rambler.kinoteatr_auth.remote;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginParams;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginRequest;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginResponse;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginResult;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginParams;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginRequest;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginResponse;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginResult;

public final class VkFbAuthRepositoryImpl implements SocialAuthRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public Single<FacebookLoginResponse> loginWithFb(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        // Facebook flow: the hook runs before the response reaches the subscriber. If the hook
        // throws, RxJava delivers that error through onError instead of the response.
        Single<FacebookLoginResponse> response = this.apiService.userAuthFb(new FacebookLoginRequest(new FacebookLoginParams(code))).doOnSuccess((Consumer) (new Consumer<FacebookLoginResponse>() {
            @Override
            public final void accept(FacebookLoginResponse facebookLoginResponse) {
                FacebookLoginResult result = facebookLoginResponse.getResult();
                // When the response has no result it passes through and the store is not touched.
                if (result != null) {
                    AuthSessionStore store = VkFbAuthRepositoryImpl.getAuthSessionIdRepository(VkFbAuthRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A missing session id or mail throws a NullPointerException, which fails the
                    // call before anything is published.
                    if (sessionId == null) {
                        Intrinsics.throwNpe();
                    }

                    String mail = result.getMail();
                    if (mail == null) {
                        Intrinsics.throwNpe();
                    }

                    store.publishSession(new AuthSession(sessionId, mail));
                }
            }
        }));
        // Guards against a null Single from the chain; the string is only the failure message.
        Intrinsics.checkExpressionValueIsNotNull(response, "apiService.userAuthFb(FB\u2026)\n            }\n        }");
        return response;
    }

    @Override
    public Single<VkUserLoginResponse> loginWithVk(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        // The VK flow mirrors the Facebook one. A session is published only once a subscriber
        // receives a success that carries a full result.
        Single<VkUserLoginResponse> response = this.apiService.userAuthVk(new VkUserLoginRequest(new VkUserLoginParams(code))).doOnSuccess((Consumer) (new Consumer<VkUserLoginResponse>() {
            @Override
            public final void accept(VkUserLoginResponse vkUserLoginResponse) {
                VkUserLoginResult result = vkUserLoginResponse.getResult();
                // When the response has no result, the VK response is handed on unchanged and
                // nothing is stored.
                if (result != null) {
                    AuthSessionStore store = VkFbAuthRepositoryImpl.getAuthSessionIdRepository(VkFbAuthRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A missing session id or mail throws a NullPointerException, turning the
                    // success into an error so no partial session is stored.
                    if (sessionId == null) {
                        Intrinsics.throwNpe();
                    }

                    String mail = result.getMail();
                    if (mail == null) {
                        Intrinsics.throwNpe();
                    }

                    store.publishSession(new AuthSession(sessionId, mail));
                }
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(response, "apiService.userAuthVk(VK\u2026)\n            }\n        }");
        return response;
    }

    /**
     * Static accessor that lets both anonymous consumers reach the private store field.
     */
    public static final AuthSessionStore getAuthSessionIdRepository(VkFbAuthRepositoryImpl param) {
        return param.authSessionIdRepository;
    }

    /**
     * Both collaborators are required, and a null fails here rather than at the first login.
     */
    public VkFbAuthRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

}
