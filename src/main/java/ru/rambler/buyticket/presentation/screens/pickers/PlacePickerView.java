/*
 * The contract the place presenter uses to push the selectable places into its screen, on top of
 * the screen-host and base view contracts.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import java.util.List;

import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface PlacePickerView extends ScreenHost, MvpView2 {
    void setPlaces(List<Passenger> places);
}
