package ru.rambler.kinoteatr_auth.remote;

import io.reactivex.Single;
import ru.rambler.kinoteatr_auth.facebook.FacebookLoginResponse;
import ru.rambler.kinoteatr_auth.vklogin.VkUserLoginResponse;

/**
 * Contract for signing in through VK or Facebook with a code, each returning its own provider's
 * login response.
 */
public interface SocialAuthRepository {

    Single<VkUserLoginResponse> loginWithVk(String code);

    Single<FacebookLoginResponse> loginWithFb(String code);

}
