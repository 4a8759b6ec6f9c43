/*
 * Opens the bonus information screen from the fragment's activity when the bonus info button is
 * tapped; the fragment passes itself through create, and the listener holds it for every click.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;

import ru.rambler.buyticket.presentation.screens.webview.BonusViewActivity;

/**
 * Listener for bonus information click
 */
final class BonusInfoClickListener implements View.OnClickListener {
    private final OrderBaseFragment fragment;

    private BonusInfoClickListener(OrderBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final OrderBaseFragment fragment) {
        return new BonusInfoClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's current activity at click time, so the fragment must still be
        // attached when the tap arrives.
        BonusViewActivity.start(fragment.getActivity());
    }
}
