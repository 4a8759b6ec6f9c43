package ru.rambler.kassa.sdk.domain.vo;

import java.util.List;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * An Item made of other Items, so a group can sit in the same list as single entries. The list is
 * stored by reference.
 */
public class ItemGroup implements Item {

    private List<Item> items;

    public ItemGroup(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }
}
