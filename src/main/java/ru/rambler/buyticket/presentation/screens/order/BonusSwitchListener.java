/*
 * Passes the bonus switch's new checked state to the fragment's presenter through
 * setGooglePayEnabled, but only while the fragment is visible.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.widget.CompoundButton;

/**
 * Listener for bonus switch change state
 */
final class BonusSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final OrderBaseFragment fragment;

    private BonusSwitchListener(OrderBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(final OrderBaseFragment fragment) {
        return new BonusSwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Changes made while the fragment is not visible are dropped, so the presenter never hears
        // of them; this includes setChecked calls from the fragment itself.
        if (fragment.isVisible()) {
            fragment.getPresenter().setGooglePayEnabled(checked);
        }
    }
}
