/*
 * Builds the row list when the presenter starts. The session's passengers are grouped by row, and
 * the checked-in ones are counted per row. Only rows with a positive count reach the view, in the
 * order of MultiValueMap's key set.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.utils.MultiValueMap;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class RowPickerPresenter extends NetworkAwarePresenter<RowPickerView> {
    public RowPickerPresenter(NetworkStateManager networkStateManager) {
        super(networkStateManager);
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onStart2() {
        super.onStart2();

        getView2().setRows(getRowItems());
    }

    // Rows that still have available places, with their counts
    private List<RowPickerFragment.RowItem> getRowItems() {
        List<Passenger> passengers = getView2().getCheckoutState().getSession().getPassengers();
        MultiValueMap<String, Passenger> rowsToPassengers = new MultiValueMap<>();

        for (Passenger passenger : passengers) {
            rowsToPassengers.addValue(passenger.getRow(), passenger);
        }

        Set<String> rows = rowsToPassengers.keySet();
        List<RowPickerFragment.RowItem> rowItems = new ArrayList<>(rows.size());

        for (String row : rows) {
            int placesCount = 0;
            Collection<Passenger> valuesForRow = rowsToPassengers.get(row);
            for (Passenger passenger : valuesForRow) {
                if (passenger.isCheckedIn())
                    ++placesCount;
            }
            // Example: a row with three passengers, two of them checked in, yields a RowItem with
            // count "2". A row with none checked in is dropped.
            RowPickerFragment.RowItem rowItem = new RowPickerFragment.RowItem(row, String.valueOf(placesCount));
            if (placesCount > 0) {
                rowItems.add(rowItem);
            }
        }

        return rowItems;
    }
}
