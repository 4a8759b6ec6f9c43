/*
 * Shows an authorisation screen that loads the user through an injected UserLoadPresenter and
 * closes the hosting activity once the user arrives. The presenter is injected in onCreate,
 * attached to this view in onStart and detached in onStop, so its callbacks reach the fragment
 * only while it is started. The retry listener set up in onCreateView asks the presenter to
 * refresh. Errors switch the container to a repeatable API-error state, and success sets result
 * code 777 on the activity and finishes it.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.presenter.UserLoadPresenter;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.view.AuthView;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.ui3.LoadState;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class AuthFragment extends BaseAuthFragment implements AuthView<RamblerUser> {
    /**
     * Set by AuthFragmentMembersInjector during the inject call in onCreate, so it is null before
     * onCreate and filled before onStart first uses it.
     */
    UserLoadPresenter presenter;
    private View rootView;

    @Override public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    /**
     * Reports no loaded items in every case, unlike BaseProfileFragment, which reports true once a
     * user is set.
     */
    @Override public boolean hasItems() {
        return false;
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
        // Android's isAdded check stops a late presenter callback from reaching the activity once
        // the fragment has left it, because getActivity would then be null.
        if (isAdded()) {
            Activity activity = getActivity();
            activity.setResult(777);
            activity.finish();
        }
    }


    @Override public void showError(Throwable t) {
        if (isAdded())
            UiUtils.showStateById(rootView, getContainerId(), LoadState.apiErrorRepeatable, getString(R.string.message_loading_error));
    }

    @Override public void hideProgress() {
        UiUtils.showStateById(rootView, getContainerId(), LoadState.loading, null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_auth, null);
        setupSubmitButton(rootView);
        return rootView;
    }

    /**
     * Hands the presenter the intention cached in BaseAuthFragment, so repeated calls return the
     * same Credentials object.
     */
    @Override public Credentials getCredentials() {
        return getIntention();
    }

    private void setupSubmitButton(View root) {
        UiUtils.setRetryListener(root, new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.refreshIfAttached(false);
            }
        });
    }

    private int getContainerId() {
        return R.id.container;
    }
}
