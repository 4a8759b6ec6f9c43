/*
 * Binds a RamblerUser taken from a UserWallet to a profile layout that the subclass supplies
 * through getLayoutResId. onCreateView inflates that layout and caches the avatar, name, email,
 * phone and cards views. setData then stores the user, fills those views through bindUserData and
 * switches the root to its data state with ViewStateHelper. Errors and the loading state also go
 * through ViewStateHelper on the same root view, and hasItems turns true only after setData has
 * stored a user.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;
import ru.rambler.kassa.sdk.widget.KassaCardsView;

/**
 * Handles user data display on fragment.
 */
public abstract class BaseProfileFragment extends BaseAuthFragment implements DataView<UserWallet> {
	protected View rootView;
	/**
	 * A system inflater taken in onCreate and kept for subclasses; onCreateView uses the inflater
	 * passed to it, which shadows this field.
	 */
	protected LayoutInflater inflater;
	protected TextView userNameView;
	protected TextView phoneView;
	private TextView emailView;
	protected ImageView avatarView;
	protected KassaCardsView cardsView;
	protected RamblerUser user;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for options-menu callbacks so that subclasses can add menu items.
		setHasOptionsMenu(true);
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(getLayoutResId(), container, false);
		avatarView = (ImageView) rootView.findViewById(R.id.ivAvatar);
		userNameView = (TextView) rootView.findViewById(R.id.tvUserName);
		emailView = (TextView) rootView.findViewById(R.id.tvEmail);
		phoneView = (TextView) rootView.findViewById(R.id.tvPhone);
		cardsView = (KassaCardsView) rootView.findViewById(R.id.paymentCards);
		return rootView;
	}

	protected abstract int getLayoutResId();
	
	/**
	 * Does nothing until a user is set; setData sets it before calling this.
	 */
	protected void bindUserData() {
		if (user != null) {
			String email = user.getEmail();
			String phone = user.getPhone();
			boolean emailIsEmpty = TextUtils.isEmpty(email);
			boolean phoneIsEmpty = TextUtils.isEmpty(phone);
			
			emailView.setText(email);
			phoneView.setText(phone);
			
			// TextUtils.isEmpty treats null and "" alike: with both empty the whole contacts block
			// is hidden instead of two blank rows, while with only a phone the email row is GONE
			// and the phone row VISIBLE.
			if (emailIsEmpty && phoneIsEmpty) {
				rootView.findViewById(R.id.contacts_container).setVisibility(View.GONE);
			} else {
				emailView.setVisibility(emailIsEmpty ? View.GONE : View.VISIBLE);
				phoneView.setVisibility(phoneIsEmpty ? View.GONE : View.VISIBLE);
			}
			
			userNameView.setText(AppUtils.getUserDisplayName(user));
			
			String avatar = user.getAvatar();
			// No image is requested for a null or empty avatar, so the view keeps whatever image
			// the layout set.
			if (!TextUtils.isEmpty(avatar))
				ImageUtils.loadImage(avatar, avatarView, true);
		}
	}

	@Override public void showError(Throwable t) {
		if (isAdded())
			ViewStateHelper.showError(rootView, t);
	}

	@Override public void hideProgress() {
		ViewStateHelper.setLoadingState(false, rootView);
	}

	@Override public void setData(UserWallet data) {
		// Views are touched only while the fragment is added. data must be non-null, because
		// getUser is called on it without a check.
		if (isAdded()) {
			this.user = data.getUser();
			bindUserData();
			ViewStateHelper.setDataState(rootView, true);
		}
	}

	@Override public boolean hasItems() {
		return user != null;
	}
}
