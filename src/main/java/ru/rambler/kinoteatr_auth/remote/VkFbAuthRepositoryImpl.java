package ru.rambler.kinoteatr_auth.remote;

import c.e.b.h;
import io.a.d.f_2;
import io.a.u;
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

/**
 * Social login through VK or Facebook. Every successful response that carries a result publishes
 * an AuthSession as a side effect.
 */
public final class VkFbAuthRepositoryImpl implements SocialAuthRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public u<FacebookLoginResponse> loginWithFb(String code) {
        h.b(code, "code");
        // The session is published while the response passes through, before subscribers receive
        // it. A response without a result only reaches the subscriber, and nothing is published.
        u<FacebookLoginResponse> response = this.apiService.userAuthFb(new FacebookLoginRequest(new FacebookLoginParams(code))).a((f_2) (new f_2<FacebookLoginResponse>() {
            @Override
            public final void a(FacebookLoginResponse facebookLoginResponse) {
                FacebookLoginResult result = facebookLoginResponse.getResult();
                if (result != null) {
                    AuthSessionStore store = VkFbAuthRepositoryImpl.getAuthSessionIdRepository(VkFbAuthRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A result with a null session id fails here, so a partial session is never
                    // published.
                    if (sessionId == null) {
                        h.a();
                    }

                    String mail = result.getMail();
                    // A null mail is treated the same way as a null session id.
                    if (mail == null) {
                        h.a();
                    }

                    store.publishSession(new AuthSession(sessionId, mail));
                }
            }
        }));
        h.a(response, "apiService.userAuthFb(FB\u2026)\n            }\n        }");
        return response;
    }

    @Override
    public u<VkUserLoginResponse> loginWithVk(String code) {
        h.b(code, "code");
        // This mirrors the Facebook path: the session is published only when the response includes
        // a result.
        u<VkUserLoginResponse> response = this.apiService.userAuthVk(new VkUserLoginRequest(new VkUserLoginParams(code))).a((f_2) (new f_2<VkUserLoginResponse>() {
            @Override
            public final void a(VkUserLoginResponse vkUserLoginResponse) {
                VkUserLoginResult result = vkUserLoginResponse.getResult();
                if (result != null) {
                    AuthSessionStore store = VkFbAuthRepositoryImpl.getAuthSessionIdRepository(VkFbAuthRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    if (sessionId == null) {
                        h.a();
                    }

                    String mail = result.getMail();
                    if (mail == null) {
                        h.a();
                    }

                    store.publishSession(new AuthSession(sessionId, mail));
                }
            }
        }));
        h.a(response, "apiService.userAuthVk(VK\u2026)\n            }\n        }");
        return response;
    }

    /**
     * Static accessor that lets the anonymous callbacks reach the private store.
     */
    public static final AuthSessionStore getAuthSessionIdRepository(VkFbAuthRepositoryImpl param) {
        return param.authSessionIdRepository;
    }

    public VkFbAuthRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        h.b(apiService, "apiService");
        h.b(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

}
