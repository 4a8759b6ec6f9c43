/*
 * Closes the e-mail sign-up finish screen by asking the navigator to go back; this is its only
 * action.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;

public final class SignUpViaEmailFinishViewModel extends BaseViewModel {

    private final AuthNavigator navigator;

    public SignUpViaEmailFinishViewModel(AuthNavigator screensNavigator) {
        super();
        this.navigator = screensNavigator;
    }

    public final void finish() {
        navigator.goBack();
    }
}
