/*
 * Presenter for the web link screen that only passes the NetworkStateManager to
 * NetworkAwarePresenter and adds no behaviour of its own.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.MvpView2;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class WebLinkPresenter extends NetworkAwarePresenter<MvpView2> {

    public WebLinkPresenter(NetworkStateManager networkStateManager) {
        super(networkStateManager);
    }

    @Override
    protected void retry() {

    }
}
