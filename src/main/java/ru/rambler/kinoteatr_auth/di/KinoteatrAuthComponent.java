/*
 * Declares the dependency graph for the auth screens: two injection entry points for the activity
 * and fragments, one getter per view model, and a builder. The builder must receive the
 * application and three modules before build is called. The built component is stored in
 * KinoteatrAuthComponentHolder, so screens fetch their view models from it instead of constructing
 * them.
 */
package ru.rambler.kinoteatr_auth.di;

import android.app.Application;

import ru.rambler.kinoteatr_auth.base.BaseFragment;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthWebViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.ConfirmMailAndRegistrationViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.RestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterConfirmEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterToRestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaPhoneViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaEmailFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneViewModel;

public interface KinoteatrAuthComponent {

    /**
     * Fills the activity's injectable members, so call it before the activity uses any of them.
     */
    void inject(AuthActivity authActivity);

    /**
     * Java generic types are invariant, so this accepts a BaseFragment<BaseViewModel>, and a
     * fragment parameterized with a subclass does not match without a cast.
     */
    void inject(BaseFragment<BaseViewModel> baseFragment);

    /**
     * Each getter below hands out a fully built view model for one auth screen.
     */
    ConfirmMailAndRegistrationViewModel getConfirmMailAndRegistrationViewModel();

    SendLetterToRestorePasswordViewModel getSendLetterToRestorePasswordViewModel();

    RestorePasswordViewModel getRestorePasswordViewModel();

    SignInViewModel getSignInViewModel();

    SignInViaEmailViewModel getSignInViaEmailViewModel();

    SignInViaPhoneViewModel getSignInViaPhoneViewModel();

    SendLetterConfirmEmailViewModel getSendLetterConfirmEmailViewModel();

    SignUpViaEmailFinishViewModel getSignUpViaEmailFinishViewModel();

    SignUpViaPhoneFinishViewModel getSignUpViaPhoneFinishViewModel();

    SignUpViaPhoneViewModel getSignUpViaPhoneViewModel();

    AuthWebViewModel getAuthWebViewModel();
    AuthViewModel getAuthViewModel();

    /**
     * Each setter returns the builder so the calls can be chained; build assembles the component
     * from the values set.
     */
    interface ComponentBuilder {
        ComponentBuilder setApplication(Application app);

        ComponentBuilder setApiModule(NetworkModule module);

        ComponentBuilder setRepositoryModule(AuthSessionIdRepositoryModule module);

        ComponentBuilder setCiceroneModule(CiceroneModule module);

        KinoteatrAuthComponent build();
    }
}
