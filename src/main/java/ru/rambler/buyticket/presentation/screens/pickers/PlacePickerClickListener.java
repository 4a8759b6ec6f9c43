/*
 * Handles taps on rows of the place list. It first enforces the place limit, then toggles the
 * tapped place through the fragment, refreshes the totals and sets the row's checkbox to match. It
 * reads and writes the fragment's package-private maxPlacesCount and snackbar fields directly.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import ru.rambler.buyticket.R;

final class PlacePickerClickListener implements AdapterView.OnItemClickListener {
    private final PlacePickerFragment fragment;

    private PlacePickerClickListener(PlacePickerFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(PlacePickerFragment fragment) {
        return new PlacePickerClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the PlaceViewHolder that the adapter attached in getView, and its place field
        // was rebound for the row now at this position.
        PlacePickerFragment.PlaceViewHolder holder = (PlacePickerFragment.PlaceViewHolder) view.getTag();

        // A new place cannot be selected once the limit is reached
        if (!fragment.isPlaceSelected(holder.place)
                && fragment.getCheckoutState().getSeatTickets().size() == fragment.maxPlacesCount) {
            // While a limit message is still visible no new snackbar is created, so repeated taps
            // at the limit show only one message.
            if (fragment.snackbar == null || !fragment.snackbar.isShown()) {
                fragment.snackbar = Snackbar.make(fragment.getView(),
                        fragment.getString(R.string.format_max_places_count, fragment.maxPlacesCount), Snackbar.LENGTH_SHORT);
                fragment.snackbar.show();
            }

            return;
        }

        // This step is also reached for an already selected place at the limit. With 6 of 6
        // chosen, tapping one of them deselects it and frees a slot.
        boolean isSelected = fragment.onPlaceClicked(holder.place);
        fragment.updateTicketsInfo();
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.chbPlace);
        checkBox.setChecked(isSelected);
    }
}
