/*
 * Forwards taps on the add button to the dialog fragment's presenter, which submits the order; the
 * presenter field is read at click time, not when the listener is built.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.view.View;

final class AddGoodsClickListener implements View.OnClickListener {
    private final SelectedGoodsBottomSheetDialogFragment fragment;

    private AddGoodsClickListener(SelectedGoodsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static View.OnClickListener create(SelectedGoodsBottomSheetDialogFragment fragment) {
        return new AddGoodsClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.submitOrder();
    }
}
