/*
 * Shows the preview variant of the level-map screen. Its presenter comes from the main DI
 * component, and it passes the payment step on to that presenter. When the presenter asks for the
 * hint, it shows the age-restriction dialog as a child fragment.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.preview;

import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.AgeRestrictionDialog;
import ru.rambler.buyticket.presentation.screens.levelmap.AbsLevelMapFragment;
import ru.rambler.kassa.base.BasePresenter;

public class PreviewFragment extends AbsLevelMapFragment {

    /**
     * The cast is valid because createPresenter returns a PreviewPresenter.
     */
    @Override
    public void proceedToPayment() {
        ((PreviewPresenter) getPresenter()).singleTransformer();
    }

    @Override
    public BasePresenter createPresenter() {
        return setupZoom();
    }

    public PreviewPresenter setupZoom() {
        return MainComponentHolder.getMainComponent().getLevelMapPresenter();
    }

    @Override
    public void showProgress2() {
        AgeRestrictionDialog.newInstance()
                .show(getChildFragmentManager(), AgeRestrictionDialog.TAG);
    }
}
