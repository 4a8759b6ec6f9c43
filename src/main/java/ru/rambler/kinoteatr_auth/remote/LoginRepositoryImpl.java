package ru.rambler.kinoteatr_auth.remote;

import c.e.b.h;
import io.a.d.f_2;
import io.a.u;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginParams;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginRequest;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResult;

/**
 * Password login. A response that carries a result publishes its session before subscribers see
 * it.
 */
public final class LoginRepositoryImpl implements LoginRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public u<UserLoginResponse> login(String login, String password) {
        h.b(login, "login");
        h.b(password, "password");
        u<UserLoginResponse> response = this.apiService.userLogin(new UserLoginRequest(new UserLoginParams(login, password))).a((f_2) (new f_2<UserLoginResponse>() {
            @Override
            public final void a(UserLoginResponse userLoginResponse) {
                UserLoginResult result = userLoginResponse.getResult();
                if (result != null) {
                    AuthSessionStore store = LoginRepositoryImpl.getAuthSessionIdRepository(LoginRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A result that lacks a session id or mail fails the stream instead of
                    // publishing a partial session.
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
        h.a(response, "apiService.userLogin(Use\u2026)\n            }\n        }");
        return response;
    }


    public LoginRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        h.b(apiService, "apiService");
        h.b(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

    public static final AuthSessionStore getAuthSessionIdRepository(LoginRepositoryImpl param) {
        return param.authSessionIdRepository;
    }
}
