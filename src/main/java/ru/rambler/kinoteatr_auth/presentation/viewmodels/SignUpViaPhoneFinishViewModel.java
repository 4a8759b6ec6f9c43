package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

/**
 * Carries the registration session id of the confirmed phone forward to the e-mail sign-up screen.
 */
public final class SignUpViaPhoneFinishViewModel extends BaseViewModel {

    private final AuthNavigator navigator;

    public SignUpViaPhoneFinishViewModel(AuthNavigator screensNavigator) {
        super();
        this.navigator = screensNavigator;
    }

    public final void openNextScreen(String registrationSessionId) {
        // The id is passed on unchanged and is not checked here.
        navigator.showEmailSignUp(registrationSessionId);
    }
}
