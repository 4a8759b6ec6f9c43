/*
 * Shows the first checkout screen while the session and goods data are loaded for an incomplete
 * CheckoutState. It inflates the session-info layout, binds its views, and provides the title. It
 * also supplies the session id as the event id for the loads. Its presenter comes from the main DI
 * component.
 */
package ru.rambler.buyticket.presentation.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.kassa.base.BasePresenter;

/**
 * Display information about selected event.
 * Presenter {@link OrderPresenter}
 */

public class SessionInfoFragment extends BaseCheckoutFragment implements MainScreen {

    public OrderPresenter getPresenter5() {
        return MainComponentHolder.getMainComponent().getMainViewModel();
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter5();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_info_layout, container, false);
    }

    @Override
    public void onViewCreated(View containerView, Bundle savedInstance) {
        super.onViewCreated(containerView, savedInstance);
        // The ButterKnife unbinder is stored in the inherited field.
        unbinder = ButterKnife.bind(this, containerView);
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_form_order);
    }

    @Override
    public long getEventId() {
        // The session id is the id used for both OrderPresenter requests.
        return getCheckoutState().getSessionId();
    }

}
