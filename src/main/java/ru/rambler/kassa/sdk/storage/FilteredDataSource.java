/*
 * Holds a copy of the rows it is given.
 */
package ru.rambler.kassa.sdk.storage;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.OrderSummary;

/** The schedule rows a screen shows now. */
public class FilteredDataSource {
    private final ArrayList<OrderSummary> items;

    public FilteredDataSource(List<OrderSummary> items) {
        // Copying keeps later changes to the caller's list out, and a null list throws here;
        // getItems hands out this copy itself.
        this.items = new ArrayList<>(items);
    }

    public List<OrderSummary> getItems() {
        return items;
    }
}
