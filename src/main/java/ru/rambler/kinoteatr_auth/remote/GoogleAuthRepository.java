package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.google.GoogleLoginResponse;

/**
 * Contract for exchanging a Google login code for the server's login response as an Rx Single.
 */
public interface GoogleAuthRepository {

    Single<GoogleLoginResponse> loginWithGoogle(String code);

}
