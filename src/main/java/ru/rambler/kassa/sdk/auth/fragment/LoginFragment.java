/*
 * First form step: it takes an email, stores it in lower case as the login of the shared
 * Credentials and asks an AuthDataPresenter to check it. The presenter is injected in onCreate and
 * attached only between onStart and onStop. When the presenter reports success with a true
 * BooleanHolder, a PasswordFragment carrying the same Credentials is pushed onto the back stack,
 * and a false value leaves this screen as it is. Texts and input type are set in onViewCreated,
 * after the inherited form views exist.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.presenter.AuthDataPresenter;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.BooleanHolder;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class LoginFragment extends AuthFormFragment<BooleanHolder> {
	AuthDataPresenter presenter;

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

	@Override public void onAuthSuccess(BooleanHolder holder) {
		// Only a true value moves on. The same Credentials object goes to the next step, so the
		// password fragment can read the login stored here.
		if (isAdded() && holder.getValue()) {
			showFragmentWithIntention(new PasswordFragment(), getCredentials(), true);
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
		infoView.setText(getString(R.string.profile_auth_login_info));
		emailInput.setHint(getString(R.string.profile_auth_login_hint));
		proceedButton.setText(getString(R.string.profile_auth_login_proceed));
		errorView.setText(getString(R.string.profile_auth_login_error));
		// NO_SUGGESTIONS stops the keyboard from offering word corrections while an email is
		// typed.
		emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}

	@Override protected boolean isValidInput(String input) {
		// Both checks must pass; isNotRejected is inherited from AuthFormFragment.
		return AppUtils.isValidEmail(input) && isNotRejected(input);
	}

	@Override protected void submitForm() {
		// The login is written before refresh so the presenter reads the new value; input such as
		// "User" is stored as "user".
		getCredentials().setLogin(emailInput.getText().toString().toLowerCase());
		presenter.refresh();
	}
}
