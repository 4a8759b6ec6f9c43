package ru.rambler.buyticket.presentation.screens.glasses;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;

/**
 * Presenter for the glasses info screen; its only action is advancing the checkout flow.
 */
public class GlassesPresenter
        extends NetworkAwarePresenter<GlassesView> {

    public GlassesPresenter(NetworkStateManager networkStateManager) {
        super(networkStateManager);
    }

    /**
     * Left empty on purpose: this screen subscribes to nothing.
     */
    @Override protected void retry() {}

    public void openNextScreen() {
        // Assumes a view is attached, since getView2() is used without a null check.
        getView2().getHostActivity().showScreenAnimated(getView2(), true);
    }
}
