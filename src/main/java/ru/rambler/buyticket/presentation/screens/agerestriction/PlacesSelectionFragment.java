/*
 * Places-selection fragment whose getPresenter returns whatever createPresenter builds; here
 * createPresenter returns null, so getPresenter yields null unless a subclass overrides it.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.base.BasePresenter;

public class PlacesSelectionFragment extends BaseCheckoutFragment implements ScreenHost, MvpView2 {
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public NetworkAwarePresenter<MvpView2> createPresenter() {
        return null;
    }
}
