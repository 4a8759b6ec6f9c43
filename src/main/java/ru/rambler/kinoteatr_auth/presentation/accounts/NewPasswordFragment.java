/*
 * Lets the user type a new password twice and submit it together with a mail and a restore code
 * taken from the fragment's arguments. The button hands both texts and both argument strings to
 * the view model's restorePassword. The view model answers through four LiveData streams: one
 * validation stream per field, a request error and a result. The repeat-field validation appears
 * under the second field, and everything else appears under the first password field.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.RestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText;
import ru.rambler.kinoteatr_auth.util.BundleUtils;

/**
 * Opened by a restore-password link: sets the new password with the link's mail and code.
 */
public final class NewPasswordFragment extends SocialAuthFragment<RestorePasswordViewModel> {
    /**
     * Argument keys shared by newInstance, which writes them, and the click handler, which reads
     * them back.
     */
    private static final String KEY_MAIL = "key_mail";
    private static final String KEY_RESTORE_PASSWORD_CODE = "key_restore_password_code";

    /**
     * Arguments arrive in the order mail, then code. The click handler passes them to the view
     * model the other way round.
     */
    public static NewPasswordFragment newInstance(String mail, String restorePasswordCode) {
        NewPasswordFragment fragment = new NewPasswordFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MAIL, mail);
        args.putString(KEY_RESTORE_PASSWORD_CODE, restorePasswordCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_password;
    }

    @Override
    public RestorePasswordViewModel createViewModel() {
        // As in the confirm-mail screen, the factory returns the component's view model whatever
        // class is asked for. ViewModelProviders keeps that instance across recreation, so its
        // LiveData values survive a rotation.
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) KinoteatrAuthComponentHolder.INSTANCE.getComponent().getRestorePasswordViewModel();
            }
        }).get(RestorePasswordViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AuthEditText password = view.findViewById(R.id.newPasswordEditText);
        final AuthEditText repeatPassword = view.findViewById(R.id.newPasswordEditTextRepeat);
        ((AuthButton) view.findViewById(R.id.newPasswordButton)).setOnClickListener(() -> {
            // The view model takes password, repeat, code, then mail. Swapping the last two
            // compiles, because all four arguments are Strings.
            getViewModel().restorePassword(password.getText(), repeatPassword.getText(),
                    BundleUtils.getStringOrEmpty(getArguments(), KEY_RESTORE_PASSWORD_CODE),
                    BundleUtils.getStringOrEmpty(getArguments(), KEY_MAIL));
            // AuthButton takes a Kotlin Function0<Unit>, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // Each validation stream drives only its own field through showFieldState, which comes
        // from the base fragment.
        getViewModel().getPasswordValidation().observe(this, it -> showFieldState(password, it));
        getViewModel().getRepeatPasswordValidation().observe(this, it -> showFieldState(repeatPassword, it));
        // Request errors appear under the first password field. A null error or an empty message
        // shows the generic auth_request_failed text.
        getViewModel().getAuthState().observe(this, error -> password.setErrorState(
                error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : getString(R.string.auth_request_failed)));
        // The server's message appears in the success colour, or auth_new_password_saved when that
        // message is empty.
        getViewModel().getRestorePasswordResult().observe(this, result -> password.setSuccessState(
                !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : getString(R.string.auth_new_password_saved)));
    }
}
