package ru.rambler.kassa.sdk.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * handle items
 *
 * @param <S> parameter to load items from
 */
public abstract class ItemList<S> implements Cloneable {

    /**
     * Subclasses fill this list in apply(); getItems() hands out this same list, so callers can
     * change it directly.
     */
    protected List<Item> items = new ArrayList<>();

    /**
     * Loads items from one response of type S; whether it replaces or appends to the current items
     * is up to the subclass.
     */
    public abstract void apply(final S response);

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy() so both entry points give the same result.
        return copy();
    }

    public int size() {
        return items.size();
    }

    /**
     * Returns the live backing list, not a snapshot.
     */
    public List<Item> getItems() {
        return items;
    }

    public Item get(int index) {
        return items.get(index);
    }

    public void clear() {
        items.clear();
    }

    public ItemList<S> copy() throws CloneNotSupportedException {
        // Object.clone is a field-by-field copy, so the copy gets its own items list here.
        ItemList<S> result = (ItemList<S>) super.clone();
        result.items = new ArrayList<>(items);
        return result;
    }
}
