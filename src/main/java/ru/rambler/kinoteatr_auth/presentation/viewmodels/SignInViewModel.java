/*
 * Turns the three sign-in choices into navigator calls.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class SignInViewModel extends BaseViewModel {

    private final AuthNavigator navigator;

    public SignInViewModel(AuthNavigator screensNavigator) {
        super();
        this.navigator = screensNavigator;
    }

    public final void openEmailSignIn() {
        navigator.showEmailSignIn();
    }

    public final void openPhoneSignIn() {
        navigator.showPhoneSignIn();
    }

    /**
     * Sign-up goes to the phone sign-up screen through showPhoneSignUp.
     */
    public final void openSignUp() {
        navigator.showPhoneSignUp();
    }
}
