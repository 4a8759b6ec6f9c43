/*
 * Callback that a place row calls with the Venue it last displayed when the row is tapped.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import ru.rambler.popcorn.sdk.data.model.Venue;

public interface PlaceClickListener {

    void onPlaceClicked(Venue place);

}
