/*
 * Handles taps on the row list. It stores the tapped row in the checkout state, clears the host's
 * message and calls showScreen on the host with this fragment.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.view.View;
import android.widget.AdapterView;

import ru.rambler.buyticket.presentation.checkout.NavigationView2;

final class RowPickerClickListener implements AdapterView.OnItemClickListener {
    private final RowPickerFragment fragment;

    private RowPickerClickListener(RowPickerFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(RowPickerFragment fragment) {
        return new RowPickerClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationView2 navigation = fragment.getHostActivity();
        // The item is taken from the adapter by position, so it is the RowItem shown at the tapped
        // index.
        RowPickerFragment.RowItem row = (RowPickerFragment.RowItem) fragment.listView.getAdapter().getItem(position);
        fragment.getCheckoutState().setSelectedRow(row.getRow());
        fragment.getHostActivity().showMessage(null);
        navigation.showScreen(fragment);
    }
}
