/*
 * Sends a Google login code to the auth API. When the response carries a result, it publishes an
 * AuthSession built from the result's session id and mail to the shared session store before
 * subscribers see the response. The returned Single is the API call with that step attached, so
 * nothing is published until it is subscribed to and succeeds.
 */
package ru.rambler.kinoteatr_auth.remote;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.google.GoogleLoginParams;
import ru.rambler.kinoteatr_auth.google.GoogleLoginRequest;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResult;

public final class GoogleAuthRepositoryImpl implements GoogleAuthRepository {

    private final KinoteatrAuthApiService apiService;

    private final AuthSessionStore authSessionIdRepository;

    @Override
    public Single<GoogleLoginResponse> loginWithGoogle(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        // doOnSuccess runs before the success reaches the subscriber. If the consumer throws,
        // RxJava delivers that error to onError instead of the response.
        Single<GoogleLoginResponse> response = this.apiService.googleUserLogin(new GoogleLoginRequest(new GoogleLoginParams(code))).doOnSuccess((Consumer) (new Consumer<GoogleLoginResponse>() {
            @Override
            public final void accept(GoogleLoginResponse googleLoginResponse) {
                GoogleLoginResult result = googleLoginResponse.getResult();
                // A response without a result passes through unchanged and publishes nothing.
                if (result != null) {
                    AuthSessionStore store = GoogleAuthRepositoryImpl.getAuthSessionIdRepository(GoogleAuthRepositoryImpl.this);
                    String sessionId = result.getSessionId();
                    // A result missing its session id or mail throws a NullPointerException here,
                    // which turns the whole call into an error and leaves the store untouched.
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
        Intrinsics.checkExpressionValueIsNotNull(response, "apiService.googleUserLog\u2026)\n            }\n        }");
        return response;
    }

    public GoogleAuthRepositoryImpl(KinoteatrAuthApiService apiService, AuthSessionStore authSessionIdRepository) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(authSessionIdRepository, "authSessionIdRepository");
        this.apiService = apiService;
        this.authSessionIdRepository = authSessionIdRepository;
    }

    /**
     * Static accessor that lets the anonymous consumer reach the private store field.
     */
    public static final AuthSessionStore getAuthSessionIdRepository(GoogleAuthRepositoryImpl param) {
        return param.authSessionIdRepository;
    }
}
