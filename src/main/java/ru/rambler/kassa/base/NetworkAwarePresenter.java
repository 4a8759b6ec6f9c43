package ru.rambler.kassa.base;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

/**
 * Base presenter that can report connectivity and react to network changes; subclasses supply the
 * reaction in retry.
 */
public abstract class NetworkAwarePresenter<View extends MvpView2> extends BasePresenter<View>
        implements NetworkStateManager.NetworkStateListener {

    private final NetworkStateManager networkState;

    public NetworkAwarePresenter(NetworkStateManager networkState) {
        this.networkState = networkState;
    }

    public boolean isOnline() {
        return networkState.isConnected();
    }

    /**
     * Listening starts only when register is called, not on start; onStop removes the listener
     * either way.
     */
    void register() {
        networkState.addListener(this);
    }

    @Override
    public void onStart2() {
        super.onStart2();
    }

    @Override
    public void onStop() {
        super.onStop();
        networkState.removeListener(this);
    }

    @Override
    public void onNetworkStateChanged() {
        // Clears any progress indicator before the subclass reacts to the new network state.
        getView2().hideProgress();
        retry();
    }

    public void showProgress() {
        getView2().showProgress();
    }

    abstract protected void retry();

    /**
     * The snackbar action for an expired session; by default the load runs again.
     */
    public void redirect() {
        retry();
    }
}
