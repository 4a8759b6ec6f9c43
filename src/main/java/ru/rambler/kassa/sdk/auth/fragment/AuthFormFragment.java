/*
 * Base for single-field auth forms: onCreateView inflates a shared layout, lets the subclass set
 * it up, then binds the shared views. Typing runs through afterTextChanged and the subclass's
 * isValidInput, and the proceed button calls submitForm. showError restores the form after a
 * failed request. A ConfirmationRequiredException records the typed login in a set that survives
 * instance-state saves, and subclasses query that set with isNotRejected.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;

import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.domain.NoConnectionException;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.widget.AuthButtonView;

public abstract class AuthFormFragment<T> extends BaseAuthFragment implements TextWatcher, View.OnClickListener, AuthView<T> {

    protected View rootView;

    protected TextView errorView;

    protected TextView infoView;

    protected EditText emailInput;

    protected AuthButtonView proceedButton;

    protected View captchaContainer;

    protected ImageView captchaImage;

    protected View refreshButton;

    /**
     * Logins that got a ConfirmationRequiredException; saved in onSaveInstanceState and put back
     * in onViewStateRestored, so a restored form keeps rejecting them.
     */
    private HashSet<String> rejectedEmails = new HashSet<>();

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BUNDLE_WRONG_CREDENTIALS", rejectedEmails);
    }

    @Override
    public boolean hasItems() {
        return false;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("BUNDLE_WRONG_CREDENTIALS")) {
            // Replaces the set with the saved copy; the cast is unchecked, so this key must hold a
            // HashSet of strings.
            rejectedEmails = (HashSet<String>) savedInstanceState.getSerializable("BUNDLE_WRONG_CREDENTIALS");
        }
    }

    /**
     * Runs before the shared fields are looked up in onCreateView, so implementations should use
     * only the given root view.
     */
    protected abstract void setupViews(View rootView);

    @Override
    public Credentials getCredentials() {
        return getIntention();
    }

    @Override
    public void showError(final Throwable error) {
        if (!isAdded()) {
            return;
        }

        // Read before the error state clears the input
        final String input = emailInput.getText().toString();
        // Re-enables the form first; the branches below may change the button again.
        emailInput.setEnabled(true);
        proceedButton.setState(AuthButtonView.ButtonState.ENABLED);

        // Show info for connection issues
        if (error instanceof NoConnectionException) {
            AppUtils.showConnectionInfo(getContext());
        } else {
            // setErrorVisible(true) clears the input, which fires afterTextChanged, so the button
            // ends in whatever state isValidInput gives for an empty string.
            setErrorVisible(true);
        }

        // The login typed before clearing is recorded so isNotRejected turns false for it, and the
        // button is disabled even if empty input counts as valid.
        if (error instanceof ConfirmationRequiredException) {
            rejectedEmails.add(input);
            proceedButton.setState(AuthButtonView.ButtonState.DISABLED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_auth_email, null);
        setupViews(rootView);
        errorView = (TextView) rootView.findViewById(R.id.tvAuthEmailError);
        infoView = (TextView) rootView.findViewById(R.id.tvAuthEmailInfo);
        emailInput = (EditText) rootView.findViewById(R.id.etAuthEmail);
        emailInput.addTextChangedListener(this);
        proceedButton = (AuthButtonView) rootView.findViewById(R.id.btAuthEmailProceed);
        proceedButton.setOnClickListener(this);
        // Starts disabled until afterTextChanged sees input that isValidInput accepts.
        proceedButton.setState(AuthButtonView.ButtonState.DISABLED);

        captchaContainer = rootView.findViewById(R.id.captchaContainer);
        captchaImage = (ImageView) captchaContainer.findViewById(R.id.ivCaptcha);
        refreshButton = captchaContainer.findViewById(R.id.ivCaptchaRefresh);

        return rootView;
    }

    @Override
    public void hideProgress() {
        setErrorVisible(false);
        emailInput.setEnabled(false);
        proceedButton.setState(AuthButtonView.ButtonState.PROGRESS);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        focusEmail();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btAuthEmailProceed) {
            submitForm();
        }
    }

    protected abstract boolean isValidInput(String input);

    protected abstract void submitForm();

    @Override
    public void afterTextChanged(Editable editable) {
        // The error hides only once input becomes valid; invalid input disables the button but
        // leaves any shown error.
        if (isValidInput(editable.toString())) {
            proceedButton.setState(AuthButtonView.ButtonState.ENABLED);
            setErrorVisible(false);
        } else {
            proceedButton.setState(AuthButtonView.ButtonState.DISABLED);
        }
    }

    /**
     * Subclasses use this to refuse a login that earlier hit ConfirmationRequiredException;
     * matching is exact string equality.
     */
    protected boolean isNotRejected(final String login) {
        return !rejectedEmails.contains(login);
    }

    private void setErrorVisible(final boolean visible) {
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
            emailInput.getText().clear();
            // Tints the input background with a fixed color; the else branch removes the filter.
            emailInput.getBackground().setColorFilter(Color.parseColor("#d50000"), PorterDuff.Mode.SRC_ATOP);
        } else {
            errorView.setVisibility(View.INVISIBLE);
            emailInput.getBackground().setColorFilter(null);
        }
    }

    protected void focusEmail() {
        // Focuses now, and shows the keyboard 200 ms later through the root view's queue, with the
        // context captured at call time.
        emailInput.requestFocus();
        final Context context = getContext();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(emailInput, context);
            }
        }, 200);
    }
}
