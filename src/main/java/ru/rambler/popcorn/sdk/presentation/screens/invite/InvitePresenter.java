/*
 * While started, loads the invite slot once with CACHE_PRIORITY, then again with REMOTE on every
 * network change notification, and stores the latest slot for share(). The network listener is
 * added in onStart2 and removed in onStop, so no reloads happen while the presenter is stopped.
 */
package ru.rambler.popcorn.sdk.presentation.screens.invite;

import android.app.Activity;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.interactor.InviteCodeUseCase;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.details.ShareHelper;

/**
 * Loads the user's referral code (again when the network comes back) and shares it.
 */
public class InvitePresenter extends BasePresenter<InviteView> implements NetworkStateManager.NetworkStateListener {
    private final NetworkStateManager networkStateManager;
    private final InviteCodeUseCase useCase;
    private final ShareHelper shareHelper;
    /**
     * Null until the first successful load; each later onNext replaces it.
     */
    private Slot invite;

    public InvitePresenter(NetworkStateManager networkStateManager, InviteCodeUseCase useCase, ShareHelper shareHelper) {
        this.networkStateManager = networkStateManager;
        this.useCase = useCase;
        this.shareHelper = shareHelper;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Registered before the first load, so a change during that load still triggers a reload.
        networkStateManager.addListener(this);
        load(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
    }

    @Override
    public void onStop() {
        super.onStop();
        networkStateManager.removeListener(this);
    }

    @Override
    public void onNetworkStateChanged() {
        // The callback carries no state, so any change, whichever way the network went, starts a
        // REMOTE load.
        load(CachingFetcher.FetchPolicy.REMOTE);
    }

    private void load(CachingFetcher.FetchPolicy policy) {
        subscribe2(useCase.request(policy).execute(), new rx.Subscriber<Slot>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load is only logged; the view and the stored invite keep their previous
                // values.
                Logger.logError(e);
            }

            @Override
            public void onNext(Slot slot) {
                invite = slot;
                getView2().showInvite(slot);
            }
        });
    }

    /** Nothing to share until the code has loaded. */
    public void share(Activity activity) {
        if (invite != null) {
            // Only the title is shared, not the subtitle.
            shareHelper.shareText(invite.getTitle(), activity);
        }
    }
}
