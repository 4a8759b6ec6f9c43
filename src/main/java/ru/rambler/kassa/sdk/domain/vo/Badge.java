/*
 * Item holding a label and an integer order, both set once by the constructor; only the label can
 * be read back.
 */
package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

public class Badge implements Item {
    public Badge(String label, int order) {
        this.order = order;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    private int order;
    private String label;

}
