/*
 * Turns a tap on the close icon into a close request on the fragment's presenter, reading the
 * presenter field at click time.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final SelectedGoodsBottomSheetDialogFragment fragment;

    private CloseClickListener(SelectedGoodsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static View.OnClickListener create(SelectedGoodsBottomSheetDialogFragment fragment) {
        return new CloseClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.close();
    }
}
