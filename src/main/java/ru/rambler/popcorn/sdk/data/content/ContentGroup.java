/*
 * Base for grouped content. It owns a list of Schedule items and leaves type matching to
 * subclasses.
 */
package ru.rambler.popcorn.sdk.data.content;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public abstract class ContentGroup {
    private final List<Schedule> items = new ArrayList<>();

    public abstract boolean matchesType();

    public List<Schedule> getItems() {
        return items;
    }

    public void setItems(List<Schedule> items) {
        // Clears the list and then copies the argument into it, so a null argument leaves the
        // group empty. getItems returns this same live list.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }
}
