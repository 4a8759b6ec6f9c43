package ru.rambler.kinoteatr_auth.remote;

import c.e.b.h;
import io.a.d.f_2;
import io.a.u;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.google.GoogleLoginParams;
import ru.rambler.kinoteatr_auth.google.GoogleLoginRequest;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResult;

/**
 * Google login. When the response carries a result, its session id and mail are published to the
 * session store.
 */
public final class GoogleAuthRepositoryImpl implements GoogleAuthRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public u<GoogleLoginResponse> loginWithGoogle(String code) {
        h.b(code, "code");
        // The session is published before subscribers receive the response. A null session id or
        // mail in the result fails the stream.
        u<GoogleLoginResponse> response = this.apiService.googleUserLogin(new GoogleLoginRequest(new GoogleLoginParams(code))).a((f_2) (new f_2<GoogleLoginResponse>() {
            @Override
            public final void a(GoogleLoginResponse googleLoginResponse) {
                GoogleLoginResult result = googleLoginResponse.getResult();
                if (result != null) {
                    AuthSessionStore store = GoogleAuthRepositoryImpl.getAuthSessionIdRepository(GoogleAuthRepositoryImpl.this);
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
        h.a(response, "apiService.googleUserLog\u2026)\n            }\n        }");
        return response;
    }

    public GoogleAuthRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        h.b(apiService, "apiService");
        h.b(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

    public static final AuthSessionStore getAuthSessionIdRepository(GoogleAuthRepositoryImpl param) {
        return param.authSessionIdRepository;
    }
}
