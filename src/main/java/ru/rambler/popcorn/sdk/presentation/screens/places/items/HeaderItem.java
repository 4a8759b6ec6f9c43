/*
 * Holds a header row's title, passing 1 to ValueHolder's constructor where PlaceItem passes 2 by
 * default.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.items;

import ru.rambler.kassa.base.ValueHolder;

public class HeaderItem extends ValueHolder {

    private final String title;

    public HeaderItem(String title) {
        super(1);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
