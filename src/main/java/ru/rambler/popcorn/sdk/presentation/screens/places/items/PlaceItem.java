/*
 * Wraps a Venue for a list row; the one-argument constructor passes 2 to ValueHolder's
 * constructor, while the two-argument one lets the caller choose that value.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.items;

import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.data.model.Venue;

public class PlaceItem extends ValueHolder {

    private final Venue place;

    public PlaceItem(Venue place) {
        this(2, place);
    }

    public PlaceItem(int type, Venue place) {
        super(type);
        this.place = place;
    }

    public Venue getPlace() {
        return place;
    }

}
