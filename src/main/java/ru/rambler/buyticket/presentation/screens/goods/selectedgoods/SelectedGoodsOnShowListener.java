/*
 * One shared show listener that expands the goods bottom sheet; it keeps no state, so one instance
 * serves every dialog.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

final class SelectedGoodsOnShowListener implements DialogInterface.OnShowListener {

    private static final SelectedGoodsOnShowListener INSTANCE = new SelectedGoodsOnShowListener();

    private SelectedGoodsOnShowListener() {

    }

    public static DialogInterface.OnShowListener getInstance() {
        return INSTANCE;
    }

    // Opens the bottom sheet fully as soon as the dialog appears
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast requires the dialog to be a BottomSheetDialog; the sheet view is found by the
        // design library's bottom-sheet id and skipped when it is absent.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View bottomSheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Without this, the sheet would open at its collapsed peek height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
