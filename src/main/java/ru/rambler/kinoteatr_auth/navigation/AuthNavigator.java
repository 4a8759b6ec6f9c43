package ru.rambler.kinoteatr_auth.navigation;

import ru.rambler.kinoteatr_auth.remote.SocialAuthUrl;

/**
 * The screens of the sign-in flow, as the view models ask for them.
 */
public interface AuthNavigator {
    void showEmailSignIn();

    void showPhoneSignIn();

    void showPhoneSignUp();

    /**
     * Carries the id of the registration already started into the e-mail form.
     */
    void showEmailSignUp(String registrationSessionId);

    /** The letter confirming the e-mail was sent. */
    void showRegistration();

    /** Restoring the password starts with the letter sent to this e-mail. */
    void showEmailScreen(String email);

    /**
     * The phone and the registration id are passed on to the screen that finishes the phone
     * sign-up.
     */
    void showPhoneScreen(String phone, String registrationSessionId);

    void openSocialAuth(SocialAuthUrl socialAuthUrl);

    /** A restore-password link: a new password is set with its code. */
    void openSignIn(String email, String restorePasswordCode);

    /** A confirm-mail link finishes the registration. */
    void openConfirmMail(String registrationSessionId, String confirmMailCode);

    void goBack();
}
