package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;

/**
 * Contract for signing in with a login and password, returning the server's response as a Single.
 */
public interface LoginRepository {

    public Single<UserLoginResponse> login(String login, String password);

}
