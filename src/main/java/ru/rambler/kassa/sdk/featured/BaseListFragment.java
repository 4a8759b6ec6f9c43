/*
 * List fragment base for Item types that always reports that it shows an options menu.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.domain.Item;

public abstract class BaseListFragment<T extends Item> extends BaseListFragment2<T> {

    @Override
    public boolean showsOptionsMenu() {
        return true;
    }
}
