package ru.rambler.kinoteatr_auth.remote;

import io.a.u;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;

/**
 * Exchanges a Google authorization code for a login response.
 */
public interface GoogleAuthRepository {

    u<GoogleLoginResponse> loginWithGoogle(String code);

}
