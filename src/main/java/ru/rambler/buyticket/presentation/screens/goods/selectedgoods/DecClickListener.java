/*
 * Turns a tap on the minus icon into a quantity decrease on the fragment's presenter, reading the
 * presenter field at click time.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.view.View;

final class DecClickListener implements View.OnClickListener {
    private final SelectedGoodsBottomSheetDialogFragment fragment;

    private DecClickListener(SelectedGoodsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SelectedGoodsBottomSheetDialogFragment fragment) {
        return new DecClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The icon is disabled by updateCountAndPrice once the count reaches 1, so taps stop
        // there.
        fragment.presenter.decreaseQuantity();
    }
}
