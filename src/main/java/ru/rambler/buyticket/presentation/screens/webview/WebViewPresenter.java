/*
 * Holds one page-loading action and runs it once NetworkStateManager reports a connection,
 * registering itself as a listener while the device is offline.
 */
package ru.rambler.buyticket.presentation.screens.webview;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

/**
 * Loads a web page now when the device is online, or once the network comes back.
 */
public class WebViewPresenter implements NetworkStateManager.NetworkStateListener {
    private final NetworkStateManager networkStateManager;
    private Runnable pageLoader;

    public WebViewPresenter(NetworkStateManager networkStateManager) {
        this.networkStateManager = networkStateManager;
    }

    public void load(Runnable pageLoader) {
        this.pageLoader = pageLoader;
        // Checks right away, so on an online device the page loads at once without registering any
        // listener.
        onNetworkStateChanged();
    }

    @Override
    public void onNetworkStateChanged() {
        if (networkStateManager.isConnected()) {
            // The listener is removed before the page loads, so later network changes do not load
            // the page again.
            networkStateManager.removeListener(this);
            pageLoader.run();
        } else {
            networkStateManager.addListener(this);
        }
    }

    public void detach() {
        networkStateManager.removeListener(this);
    }
}
