/*
 * The contract the row presenter uses to hand the computed rows to its screen.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import java.util.List;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface RowPickerView extends ScreenHost, MvpView2 {
    void setRows(List<RowPickerFragment.RowItem> rows);
}
