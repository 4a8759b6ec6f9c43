/*
 * Immutable, Serializable pair of an integer priority and a label string; both are set once in the
 * constructor and only read afterwards.
 */
package ru.rambler.popcorn.sdk.data.badge;

import java.io.Serializable;

public class Badge implements Serializable {
    private final int priority;
    private final String label;

    public Badge(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }
}
