/*
 * Captcha step of the auth flow, built on the shared form. The presenter is injected in onCreate
 * and attached from onStart to onStop. It loads a captcha image whose key goes into the
 * credentials, and submitForm adds the typed answer before asking the presenter to refresh.
 * Success finishes the activity with 6232; a confirmation-required error finishes it with 2375;
 * other non-connection errors load a fresh captcha.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import ru.rambler.id.client.model.external.Captcha;
import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.presenter.CaptchaPresenter;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.view.CaptchaAuthView;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.NoConnectionException;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class CaptchaFragment extends AuthFormFragment<RamblerUser> implements CaptchaAuthView {

    CaptchaPresenter presenter;

    /**
     * Created only in showCaptchaLoading, which must run before showCaptcha or hideCaptchaLoading,
     * since both call cancel on it.
     */
    private RotateAnimation loadingAnimation;

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void showCaptcha(final Captcha captcha) {
        if (!isAdded()) {
            return;
        }

        loadingAnimation.cancel();
        captchaImage.setImageBitmap(captcha.getImage());
        // Keeps the key alongside the answer that submitForm later writes into the same
        // credentials.
        getCredentials().setCaptchaKey(captcha.getKey());
    }

    @Override
    public void hideCaptchaLoading(Throwable error) {
        if (!isAdded()) {
            return;
        }

        loadingAnimation.cancel();
    }

    @Override
    public void showCaptchaLoading() {
        captchaImage.setImageBitmap(null);
        // Half-turn around the view's centre, repeated without end at constant speed every 500 ms
        // until cancelled.
        loadingAnimation = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(500);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        refreshButton.startAnimation(loadingAnimation);
    }

    @Override
    public boolean hasItems() {
        // True once a captcha bitmap is shown; showCaptchaLoading resets it to null.
        return captchaImage.getDrawable() != null;
    }

    @Override
    public void showError(final Throwable error) {
        // The base call re-enables the form, shows the error or connection info and records a
        // rejected login.
        super.showError(error);

        if (!isAdded()) {
            return;
        }

        // No return follows, so this error also reaches the reload branch below after finish is
        // requested.
        if (error instanceof ConfirmationRequiredException) {
            // Finish if confirmation needed
            finishWithResult(2375);
        }

        // A new captcha is loaded for any error other than lost connection, and the old answer is
        // wiped.
        if (!(error instanceof NoConnectionException)) {
            presenter.loadCaptcha();
            emailInput.setText("");
            focusEmail();
        }
    }

    @Override
    public void onAuthSuccess(RamblerUser item) {
        if (!isAdded()) {
            return;
        }

        finishWithResult(6232);
    }

    private void finishWithResult(final int resultCode) {
        final Activity activity = getActivity();
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override
    protected void setupViews(View rootView) {
        UiUtils.setRetryListener(rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Repurposes the shared email layout for captcha entry: hides the info text, shows the
        // captcha block and swaps the texts.
        infoView.setVisibility(View.GONE);
        captchaContainer.setVisibility(View.VISIBLE);

        emailInput.setHint(getString(R.string.profile_auth_captcha_hint));
        proceedButton.setText(getString(R.string.profile_auth_password_proceed));
        errorView.setText(getString(R.string.profile_auth_captcha_error));

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadCaptcha();
            }
        });
    }

    @Override
    protected boolean isValidInput(String input) {
        return !TextUtils.isEmpty(input);
    }

    @Override
    protected void submitForm() {
        final Credentials credentials = getCredentials();
        // The answer goes into the same credentials that showCaptcha filled with the key, then the
        // presenter's refresh is triggered.
        credentials.setCaptchaAnswer(emailInput.getText().toString());
        presenter.refresh();
    }
}
