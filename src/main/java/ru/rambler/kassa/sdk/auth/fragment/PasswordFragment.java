/*
 * Second form step: it takes the password for the login stored earlier, puts it into the shared
 * Credentials and asks a RamblerUserPresenter to sign in. On success the hosting activity gets
 * result code 777 and finishes. A LimitExceededException whose isBlocked() is true opens
 * CaptchaActivity with the current credentials under request code 32356. That activity's result
 * 6232 finishes the same way as success, 2375 is shown through showError as a
 * ConfirmationRequiredException, and any other result code is ignored.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.CaptchaActivity;
import ru.rambler.kassa.sdk.auth.presenter.RamblerUserPresenter;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.id.error.LimitExceededException;

public class PasswordFragment extends AuthFormFragment<RamblerUser> {
	RamblerUserPresenter presenter;

	@Override public void onStart() {
		super.onStart();
		presenter.attachView(this);
	}

	@Override public void onStop() {
		super.onStop();
		presenter.detachView();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkComponentHolder.getComponent().inject(this);
	}

	@Override public void onAuthSuccess(RamblerUser user) {
		if (isAdded())
			finishWithResult();
	}

	/**
	 * Called from onAuthSuccess after an isAdded check and from onActivityResult, so getActivity
	 * is expected to be non-null here.
	 */
	private void finishWithResult() {
		final Activity activity = getActivity();
		activity.setResult(777);
		activity.finish();
	}

	@Override public void showError(Throwable t) {
		// The inherited error display runs first, so the captcha screen opens on top of an error
		// that is already shown.
		super.showError(t);
		if (isAdded() && t instanceof LimitExceededException
				&& ((LimitExceededException) t).isBlocked()) {
			startActivityForResult(CaptchaActivity.newIntent(getCredentials(), getActivity()),
					32356);
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 32356) {
			if (resultCode == 6232) {
				finishWithResult();
			} else if (resultCode == 2375) {
				// Sent back through showError to display it. It is not a LimitExceededException,
				// so no second captcha starts.
				showError(new ConfirmationRequiredException("IncorrectPasswordException: " + resultCode));
			}
		}
	}

	@Override protected void setupViews(View root) {
		UiUtils.setRetryListener(root, new View.OnClickListener() {
			@Override public void onClick(View v) {
				presenter.refreshIfAttached(false);
			}
		});
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The login step stores the email as the login; it is shown in the info and error texts.
		String email = getCredentials().getLogin();
		infoView.setText(String.format(getString(R.string.profile_auth_password_info), email));
		emailInput.setHint(getString(R.string.profile_auth_password_hint));
		proceedButton.setText(getString(R.string.profile_auth_password_proceed));
		errorView.setText(String.format(getString(R.string.profile_auth_password_error), email));
		
		// The password variation masks the typed characters; the inherited emailInput field serves
		// as the password field here.
		emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@Override protected boolean isValidInput(String input) {
		return !TextUtils.isEmpty(input) && isNotRejected(input);
	}

	@Override protected void submitForm() {
		// The password is stored exactly as typed, without the lower-casing that the login step
		// applies.
		getCredentials().setPassword(emailInput.getText().toString());
		presenter.refresh();
	}
}
