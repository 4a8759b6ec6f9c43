package ru.rambler.kinoteatr_auth.remote;

import io.a.u;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginResponse;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginResponse;

/**
 * Exchanges an authorization code from a social network for a login response from the backend.
 */
public interface SocialAuthRepository {

    u<VkUserLoginResponse> loginWithVk(String code);

    u<FacebookLoginResponse> loginWithFb(String code);

}
