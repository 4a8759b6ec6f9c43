/*
 * Wraps a Serializable list of CartItem entries.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cart2 implements Serializable {

    private List<CartItem> items;

    public List<CartItem> getItems() {
        return items;
    }

    public Cart2() {
        this.items = new ArrayList<>();
    }

    /**
     * The given list is kept as is, so a null argument leaves items null and later changes by the
     * caller show through getItems.
     */
    public Cart2(List<CartItem> items) {
        this.items = items;
    }
}
