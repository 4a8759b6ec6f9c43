/*
 * Turns each request of the sign-in view models into a Cicerone router call. Each screen becomes
 * navigateTo with a fixed screen key and a newly built fragment as transition data, and going back
 * becomes exit. Every argument is passed on unchanged to the fragment's factory. The keys become
 * the names of the back-stack entries in the host activity.
 */
package ru.rambler.kinoteatr_auth.navigation;

import ru.rambler.kinoteatr_auth.presentation.AuthWebFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.ConfirmMailFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.NewPasswordFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.RestorePasswordFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignInViaEmailFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignUpFragment;
import ru.rambler.kinoteatr_auth.presentation.accounts.SignUpViaEmailFinishFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignInViaPhoneFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignUpViaPhoneFinishFragment;
import ru.rambler.kinoteatr_auth.presentation.fragments.SignUpViaPhoneFragment;
import ru.rambler.kinoteatr_auth.remote.SocialAuthUrl;
import ru.terrakok.cicerone.Router;

/**
 * Sends each screen to the router as its key with the fragment to show; the host's navigator puts
 * the fragment on screen.
 */
public final class AuthNavigatorImpl implements AuthNavigator {
    /**
     * Shared with the host's NavigatorHolder; commands sent while no navigator is attached are
     * held by Cicerone until one is.
     */
    private final Router router;

    public AuthNavigatorImpl(Router router) {
        this.router = router;
    }

    @Override
    public void showEmailSignIn() {
        // Each call builds a new fragment, so opening the same screen twice puts two entries on
        // the back stack.
        router.navigateTo("sign_in_email", SignInViaEmailFragment.companion.newInstance());
    }

    @Override
    public void showPhoneSignIn() {
        router.navigateTo("sign_in_phone", SignInViaPhoneFragment.FACTORY.newInstance());
    }

    @Override
    public void showPhoneSignUp() {
        router.navigateTo("sign_up_phone", SignUpViaPhoneFragment.FACTORY.newInstance());
    }

    @Override
    public void showEmailSignUp(String registrationSessionId) {
        router.navigateTo("sign_up_email", SignUpFragment.Companion.newInstance(registrationSessionId));
    }

    @Override
    public void showRegistration() {
        router.navigateTo("sign_up_email_finish", SignUpViaEmailFinishFragment.companion.newInstance());
    }

    @Override
    public void showEmailScreen(String email) {
        router.navigateTo("restore_password_letter", RestorePasswordFragment.Companion.newInstance(email));
    }

    @Override
    public void showPhoneScreen(String phone, String registrationSessionId) {
        // Both the phone number and the registration session id go to the phone-finish screen's
        // factory.
        router.navigateTo("sign_up_phone_finish", SignUpViaPhoneFinishFragment.FACTORY.newInstance(phone, registrationSessionId));
    }

    @Override
    public void openSocialAuth(SocialAuthUrl socialAuthUrl) {
        router.navigateTo("social_auth", AuthWebFragment.Companion.newInstance(socialAuthUrl));
    }

    @Override
    public void openSignIn(String email, String restorePasswordCode) {
        // Opens the new-password screen, keyed new_password, with the e-mail and the restore code
        // taken from the link.
        router.navigateTo("new_password", NewPasswordFragment.newInstance(email, restorePasswordCode));
    }

    @Override
    public void openConfirmMail(String registrationSessionId, String confirmMailCode) {
        // Opens the confirm-mail screen with the registration session id and the code taken from
        // the link.
        router.navigateTo("confirm_mail", ConfirmMailFragment.newInstance(registrationSessionId, confirmMailCode));
    }

    @Override
    public void goBack() {
        // exit sends a Back command: the activity pops one back-stack entry, or finishes when none
        // is left.
        router.exit();
    }
}
