/*
 * Base class for the auth fragments: it swaps fragments inside R.id.container and carries a
 * Credentials intention from one step to the next. showFragmentWithIntention passes the
 * credentials to SessionManager.putUserArgument for the next fragment before replacing.
 * getIntention reads a "bundle_user" argument lazily and falls back to an empty Credentials, so
 * callers never get null. The cached intention is saved under BUNDLE_INTENTION and restored in
 * onViewStateRestored, so changes made after creation survive recreation.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class BaseAuthFragment extends Fragment {
	private Credentials intention;

	public void showFragment(Fragment fragment) {
		replaceFragment(fragment, false);
	}

	public void showFragmentWithIntention(Fragment fragment, final Credentials intention, boolean addToStack) {
		SessionManager.putUserArgument(fragment, intention);
		replaceFragment(fragment, addToStack);
	}

	public void replaceFragment(Fragment fragment, boolean addToStack) {
		FragmentTransaction ft = getFragmentManager().beginTransaction().replace(R.id.container, fragment);
		// With addToStack the fragment's class name becomes the back-stack entry name, so Back
		// returns to the replaced step.
		if (addToStack)
			ft.addToBackStack(fragment.getClass().getName());
		ft.commit();
	}

	public Credentials getIntention() {
		Bundle args = getArguments();
		// The argument is read only while nothing is cached, so a restored or edited intention is
		// never replaced by the original argument.
		if (intention == null && args != null && args.containsKey("bundle_user")) {
			intention = (Credentials) args.getSerializable("bundle_user");
		}
		if (intention == null) {
			intention = new Credentials();
		}
		return intention;
	}

	private static final String BUNDLE_INTENTION = "BUNDLE_INTENTION";

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Credentials credentials = intention;
		if (credentials != null)
			outState.putSerializable(BUNDLE_INTENTION, credentials);
	}

	@Override public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_INTENTION))
			intention = (Credentials) savedInstanceState.getSerializable(BUNDLE_INTENTION);
	}
}
