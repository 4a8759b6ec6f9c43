package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

/**
 * Carries the phone number forward to the next screen.
 */
public final class SignUpViaPhoneFinishViewModel extends BaseViewModel {

    private final AuthNavigator navigator;

    public SignUpViaPhoneFinishViewModel(AuthNavigator screensNavigator) {
        super();
        this.navigator = screensNavigator;
    }

    public final void openNextScreen(String phone) {
        // The phone is passed on unchanged and is not checked here.
        navigator.showPasswordRecovery(phone);
    }
}
