package ru.rambler.buyticket.presentation.screens.agerestriction;

import ru.rambler.kassa.mvp.base.BaseView;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.mvp.base.Presenter;

/**
 * Uses the raw BaseCheckoutFragment type, so the presenter type parameter is unchecked.
 */
public class PlacesSelectionFragment extends BaseCheckoutFragment implements ScreenHost, BaseView {
    @Override
    public Presenter getPresenter() {
        // Each call builds a fresh presenter, and here that presenter is null.
        return createPresenter();
    }

    public NetworkAwarePresenter<BaseView> createPresenter() {
        return null;
    }
}
