/*
 * Read-only profile page: ChainedLoadPresenter, attached from onStart to onStop, loads the
 * UserWallet shown through setData. The edit menu item opens EditProfileActivity for a result, and
 * onActivityResult reacts to the logout and sync codes that EditProfileFragment sets. Edit icon
 * visibility is recomputed on resume, data, progress and error, and is always hidden while the
 * sync view is visible.
 */
package ru.rambler.kassa.sdk.auth.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.EditProfileActivity;
import ru.rambler.kassa.sdk.auth.presenter.ChainedLoadPresenter;
import ru.rambler.kassa.sdk.auth.fragment.BaseProfileFragment;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class ProfileFragment2 extends BaseProfileFragment implements DataView<UserWallet> {

    public static int REQUEST_EDIT_PROFILE = 234;

    /**
     * Set by EditProfileFragment when finishing; compared in onActivityResult.
     */
    public static int RESULT_SYNCED = 673;

    public static int RESULT_LOGOUT = 666;

    protected ChainedLoadPresenter presenter;

    /**
     * Non-private, like presenter, so ProfileFragmentMembersInjector can assign it.
     */
    SessionManager userRepository;

    private View syncView;

    private MenuItem editMenuItem;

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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_user_page;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.setRetryListener(rootView, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.refreshIfAttached(true);
            }
        });

        syncView = rootView.findViewById(R.id.tvSync);
    }

    @Override
    public void onResume() {
        super.onResume();
        setEditIconVisible(hasItems());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The edit item is captured here; setEditIconVisible does nothing until this has run.
        editMenuItem = menu.findItem(R.id.editIcon);
    }

    @Override
    public void setData(final UserWallet userWallet) {
        super.setData(userWallet);

        if (!isAdded()) {
            return;
        }

        syncView.setVisibility(userWallet.isEnabled() ? View.VISIBLE : View.INVISIBLE);

        // Requests the icon, but setEditIconVisible still hides it while the sync view is visible.
        // An enabled wallet shows the sync view, so no edit icon; a disabled one makes it
        // INVISIBLE and the icon appears.
        setEditIconVisible(true);

        cardsView.setCards(userWallet.getCards());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        setEditIconVisible(false);
    }

    @Override
    public void showError(final Throwable error) {
        // Once data is shown, later errors are ignored so the loaded profile stays on screen.
        if (!isAdded() || hasItems()) {
            return;
        }

        syncView.setVisibility(View.INVISIBLE);
        super.showError(error);
        setEditIconVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.editIcon) {
            startActivityForResult(new Intent(getContext(), EditProfileActivity.class), REQUEST_EDIT_PROFILE);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EDIT_PROFILE) {
            return;
        }

        if (resultCode == RESULT_LOGOUT) {
            // After logout the icon stays only if the session manager still reports a login.
            setEditIconVisible(userRepository.isLoggedIn());
        } else if (resultCode == RESULT_SYNCED) {
            // Drops the cached user and the card list after a sync in the edit screen.
            user = null;
            cardsView.setCards(null);
        }
    }

    private void setEditIconVisible(final boolean visible) {
        if (editMenuItem != null) {
            // Needs both the caller's flag and a sync view that is not visible.
            editMenuItem.setVisible(visible && syncView.getVisibility() != View.VISIBLE);
        }
    }
}
