/*
 * Section title row for MoviesAdapter; it passes 1 to ValueHolder, the header view type there.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.items;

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
