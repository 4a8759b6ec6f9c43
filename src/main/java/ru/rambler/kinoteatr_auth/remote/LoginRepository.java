package ru.rambler.kinoteatr_auth.remote;

import io.a.u;
import ru.rambler.kinoteatr_auth.api.login.password.UserLoginResponse;

/**
 * Login with a login and password pair.
 */
public interface LoginRepository {

    public u<UserLoginResponse> login(String login, String password);

}
