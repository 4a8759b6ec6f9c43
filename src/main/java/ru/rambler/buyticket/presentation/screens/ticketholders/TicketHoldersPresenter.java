/*
 * Handles the ticket holders screen's actions: singleTransformer passes the view to the host
 * activity's showScreen, completableTransformer opens the checkout fan id URL in the view's
 * activity, and retry does nothing.
 */
package ru.rambler.buyticket.presentation.screens.ticketholders;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class TicketHoldersPresenter extends NetworkAwarePresenter<TicketHoldersView> {

    public TicketHoldersPresenter(NetworkStateManager networkState) {
        super(networkState);
    }

    @Override
    protected void retry() {

    }

    public void singleTransformer() {
        getView2().getHostActivity().showScreen(getView2());
    }

    public void completableTransformer() {
        DisplayUtils.openUrl(getView2().getCheckoutState().getFanIdUrl(), getView2().getActivity2());
    }

}
