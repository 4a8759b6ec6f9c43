/*
 * Shows the seat-map variant of the level-map screen. Its presenter comes from the main DI
 * component, and it passes the payment step on to that presenter. When the presenter asks for the
 * hint, it shows the age-restriction dialog as a child fragment.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.seatmap;

import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.AgeRestrictionDialog;
import ru.rambler.buyticket.presentation.screens.levelmap.AbsLevelMapFragment;
import ru.rambler.kassa.base.BasePresenter;

public class SeatMapFragment extends AbsLevelMapFragment {

    /**
     * The cast is valid because createPresenter returns a SeatMapPresenter.
     */
    @Override
    public void proceedToPayment() {
        ((SeatMapPresenter) getPresenter()).singleTransformer();
    }

    @Override
    public BasePresenter createPresenter() {
        return setupZoom();
    }

    public SeatMapPresenter setupZoom() {
        return MainComponentHolder.getMainComponent().getLevelMapViewModel();
    }

    @Override
    public void showProgress2() {
        AgeRestrictionDialog.newInstance()
                .show(getChildFragmentManager(), AgeRestrictionDialog.TAG);
    }
}
