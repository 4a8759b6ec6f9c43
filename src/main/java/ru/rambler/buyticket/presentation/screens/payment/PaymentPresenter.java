/*
 * Base presenter for payment screens. It reaches the shared intention and the navigator through
 * its view, so both accessors need an attached view.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class PaymentPresenter<View extends PaymentScreenView> extends NetworkAwarePresenter<View> {
    protected PaymentPresenter(NetworkStateManager networkState) {
        super(networkState);
    }

    /**
     * Does nothing by default. PaymentFlowPresenter overrides it to rerun its start logic.
     */
    @Override
    protected void retry() {
    }

    /**
     * Returns the view's current PaymentIntention, read again on each call.
     */
    protected PaymentIntention singleTransformer() {
        return getView2().getIntention();
    }

    protected PaymentNavigator completableTransformer() {
        return getView2().getNavigator();
    }
}
