/*
 * Operations the place presenter needs from its screen: show the venue, offer a list of phones to
 * choose from, and give the host Activity used for launching other screens.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import android.app.Activity;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.model.Venue;

public interface PlaceInfoView extends StringProvider {
    void showPlace(Venue placeInfo);

    void showPhoneChoice(String[] phones);

    Activity getHostActivity();
}
