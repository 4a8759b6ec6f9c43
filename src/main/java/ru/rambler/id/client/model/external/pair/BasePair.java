package ru.rambler.id.client.model.external.pair;

/**
 * Holds two string values with read-only accessors; nothing in this class ever assigns them.
 */
public abstract class BasePair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
