/*
 * Turns a tap on the plus icon into a quantity increase on the fragment's presenter, reading the
 * presenter field at click time.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.view.View;

final class IncClickListener implements View.OnClickListener {
    private final SelectedGoodsBottomSheetDialogFragment fragment;

    private IncClickListener(SelectedGoodsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SelectedGoodsBottomSheetDialogFragment fragment) {
        return new IncClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The icon is disabled by updateCountAndPrice once the count reaches maxCount, so taps
        // stop there.
        fragment.presenter.increaseQuantity();
    }
}
