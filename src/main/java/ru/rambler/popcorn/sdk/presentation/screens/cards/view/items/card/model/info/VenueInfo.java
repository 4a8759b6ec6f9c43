/*
 * ModelInfo that holds a single Venue given at construction.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.info;

import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public class VenueInfo extends ModelInfo {

    private final Venue venue;

    public VenueInfo(Venue venue) {
        this.venue = venue;
    }

    public Venue getVenue() {
        return venue;
    }
}
