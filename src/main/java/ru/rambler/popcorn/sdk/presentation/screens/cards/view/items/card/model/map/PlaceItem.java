package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map;

import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

/**
 * A venue: the entity of the venue info (map) card.
 */
public class PlaceItem extends ModelInfo {
    private final Venue place;

    /**
     * Stored as passed: a null venue is not rejected, and getPlace() then returns null.
     */
    public PlaceItem(Venue place) {
        this.place = place;
    }

    public Venue getPlace() {
        return place;
    }
}
