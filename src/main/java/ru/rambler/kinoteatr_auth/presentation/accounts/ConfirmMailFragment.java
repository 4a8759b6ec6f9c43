/*
 * Confirms a mail address with a registration session id and a code passed in the fragment's
 * arguments, then shows the outcome in one text line. newInstance stores both strings in the
 * arguments. createViewModel obtains the view model from the auth component through a
 * ViewModelProviders factory. onViewCreated subscribes to the error and registration streams
 * before it asks the view model to confirm. Both observers write the same TextView, so whichever
 * result is delivered last decides the text shown.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.ConfirmMailAndRegistrationViewModel;
import ru.rambler.kinoteatr_auth.util.BundleUtils;

/**
 * Opened by a confirm-mail link: confirms the mail with the link's code, which finishes the
 * registration, and tells how it went.
 */
public final class ConfirmMailFragment extends SocialAuthFragment<ConfirmMailAndRegistrationViewModel> {
    /**
     * Argument keys: newInstance writes them and onViewCreated reads them, so both must use the
     * same strings.
     */
    private static final String KEY_REGISTRATION_SESSION_ID = "key_registration_session_id";
    private static final String KEY_CONFIRM_MAIL_CODE = "key_confirm_mail_code";

    public static ConfirmMailFragment newInstance(String registrationSessionId, String confirmMailCode) {
        ConfirmMailFragment fragment = new ConfirmMailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_REGISTRATION_SESSION_ID, registrationSessionId);
        args.putString(KEY_CONFIRM_MAIL_CODE, confirmMailCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_mail;
    }

    @Override
    public ConfirmMailAndRegistrationViewModel createViewModel() {
        // The factory ignores modelClass and returns the component's view model.
        // ViewModelProviders calls it only when no instance is stored for this fragment yet, so a
        // recreated screen gets the same view model back.
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) KinoteatrAuthComponentHolder.INSTANCE.getComponent().getConfirmMailAndRegistrationViewModel();
            }
        }).get(ConfirmMailAndRegistrationViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Declared final so both lambdas below can capture it, because the error and the success
        // text go to this one view.
        final TextView message = view.findViewById(R.id.confirmMailMessage);
        // An error that is null or has an empty message falls back to auth_confirm_mail_failed.
        // For example, an error whose getMessage() is empty shows that resource string instead.
        getViewModel().getState().observe(this, error -> message.setText(
                error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : getString(R.string.auth_confirm_mail_failed)));
        // Success uses the same fallback: a null result or an empty server message shows
        // auth_confirm_mail_done.
        getViewModel().getRegistrationState().observe(this, result -> message.setText(
                result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : getString(R.string.auth_confirm_mail_done)));
        // The view model sends the request only once, so a recreated screen shows the kept outcome.
        getViewModel().confirmMail(BundleUtils.getStringOrEmpty(getArguments(), KEY_REGISTRATION_SESSION_ID),
                BundleUtils.getStringOrEmpty(getArguments(), KEY_CONFIRM_MAIL_CODE));
    }
}
