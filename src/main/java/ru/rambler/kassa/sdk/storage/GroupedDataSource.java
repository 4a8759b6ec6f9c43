/*
 * Flattens sections of paged results into the inherited item list.
 */
package ru.rambler.kassa.sdk.storage;

import java.util.List;

import ru.rambler.kassa.sdk.domain.ItemList;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.ui3.SearchMenuHelper;

/** A list's rows from sections: each section's header row, then its items. */
public class GroupedDataSource<S extends List<? extends PagedResult<?>>> extends ItemList<S> {
    private final SearchMenuHelper observer;

    public GroupedDataSource(SearchMenuHelper observer) {
        this.observer = observer;
    }

    @Override
    public void apply(S sections) {
        for (PagedResult<?> section : sections) {
            // A section without pagination adds no header row, only its items.
            if (section.getPagination() != null) {
                items.add(section.getPagination());
            }
            for (Object item : section.getItems()) {
                // Each item must be an Item, or this cast throws ClassCastException.
                items.add((ru.rambler.kassa.sdk.domain.Item) item);
            }
        }
    }
}
