/*
 * Sends a login and password to the auth API. When the response carries a result, it publishes an
 * AuthSession from the result's session id and mail to the shared store before the subscriber
 * receives the response. Because the publishing is attached to the returned Single, a session
 * reaches the store only after a subscriber gets a successful reply.
 */
package ru.rambler.kinoteatr_auth.remote;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginParams;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginRequest;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResult;

public final class LoginRepositoryImpl implements LoginRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public Single<UserLoginResponse> login(String login, String password) {
        Intrinsics.checkParameterIsNotNull(login, "login");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // The credentials are wrapped in UserLoginParams inside a UserLoginRequest. doOnSuccess
        // runs before the response reaches the subscriber, and if it throws, RxJava delivers that
        // error to onError instead.
        Single<UserLoginResponse> response = this.apiService.userLogin(new UserLoginRequest(new UserLoginParams(login, password))).doOnSuccess((Consumer) (new Consumer<UserLoginResponse>() {
            @Override
            public final void accept(UserLoginResponse userLoginResponse) {
                UserLoginResult result = userLoginResponse.getResult();
                // A response with no result is passed on untouched and nothing is published.
                if (result != null) {
                    AuthSessionStore store = LoginRepositoryImpl.getAuthSessionIdRepository(LoginRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A missing session id or mail throws a NullPointerException, which fails the
                    // login for the subscriber before anything is stored.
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
        Intrinsics.checkExpressionValueIsNotNull(response, "apiService.userLogin(Use\u2026)\n            }\n        }");
        return response;
    }


    public LoginRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

    /**
     * Static accessor that lets the anonymous consumer read the private store field.
     */
    public static final AuthSessionStore getAuthSessionIdRepository(LoginRepositoryImpl param) {
        return param.authSessionIdRepository;
    }
}
