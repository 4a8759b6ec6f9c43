package ru.rambler.kinoteatr_auth.presentation;

/**
 * What the social buttons of the sign-in screens ask their host for.
 */
public interface SocialNetworkListener {
    /**
     * Each button maps to one method, so a new network means a new method here and in every host.
     */
    void openFacebookLogin();

    void openVkLogin();

    void startGoogleSignIn();
}
